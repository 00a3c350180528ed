/*
 * Gives one document row of the saved files direct references to its name label, its state icon
 * and its more button. bind finds the three children by id and passes them, with the root given
 * twice, to the constructor, which stores them as final fields.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One document of the saved files: check state, name and more.
 */
public final class ItemFileDocsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind does not look it up by id but reuses the cast root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivFileMore;

  @NonNull
  public final ImageView ivFileState;

  @NonNull
  public final TextView tvName;

  public ItemFileDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivFileMore,
      @NonNull ImageView ivFileState,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFileMore = ivFileMore;
    this.ivFileState = ivFileState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ItemFileDocsBinding bind(@NonNull View rootView) {
    ImageView ivFileMore = RequiredViews.find(rootView, R.id.iv_file_more);
    ImageView ivFileState = RequiredViews.find(rootView, R.id.iv_file_state);
    TextView tvName = RequiredViews.find(rootView, R.id.tv_name);
    // The cast root fills both the rootView and clRoot slots, so the row's outer element must be a
    // ConstraintLayout or a ClassCastException is thrown.
    return new ItemFileDocsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivFileMore, ivFileState, tvName);
  }
}
