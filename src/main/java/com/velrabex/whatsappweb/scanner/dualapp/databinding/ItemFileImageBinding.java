/*
 * Gives one image or video cell of the saved files direct references to its cover, its check box,
 * a lookup icon and its duration label. bind finds the four children by id and passes them, with
 * the root given twice, to the constructor, which stores them in final fields for the list adapter
 * to read.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One image or video of the saved files: cover, duration and check box.
 */
public final class ItemFileImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself, passed a second time by bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLookup;

  @NonNull
  public final TextView tvVideoDuration;

  public ItemFileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull CheckBox cbFileState,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivLookup,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cbFileState = cbFileState;
    this.ivCover = ivCover;
    this.ivLookup = ivLookup;
    this.tvVideoDuration = tvVideoDuration;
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
  public static ItemFileImageBinding bind(@NonNull View rootView) {
    CheckBox cbFileState = RequiredViews.find(rootView, R.id.cb_file_state);
    ImageView ivCover = RequiredViews.find(rootView, R.id.iv_cover);
    ImageView ivLookup = RequiredViews.find(rootView, R.id.iv_lookup);
    TextView tvVideoDuration = RequiredViews.find(rootView, R.id.tv_video_duration);
    // Both root slots receive the same cast view, so the cell's outer element must be a
    // ConstraintLayout or a ClassCastException is thrown.
    return new ItemFileImageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, cbFileState, ivCover, ivLookup, tvVideoDuration);
  }
}
