/*
 * Binds the empty state of the saved files page, which is a tips label inside a ConstraintLayout.
 * bind finds the label by id and passes the cast root as both rootView and clEmptyFileRoot.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * What an empty saved files page shows.
 */
public final class LayoutWebFilesEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id; it is the root passed a second time.
   */
  @NonNull
  public final ConstraintLayout clEmptyFileRoot;

  @NonNull
  public final TextView tvTips;

  public LayoutWebFilesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyFileRoot,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clEmptyFileRoot = clEmptyFileRoot;
    this.tvTips = tvTips;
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
  public static LayoutWebFilesEmptyBinding bind(@NonNull View rootView) {
    TextView tvTips = RequiredViews.find(rootView, R.id.tv_tips);
    // The cast throws ClassCastException unless the layout's outer element is a ConstraintLayout.
    return new LayoutWebFilesEmptyBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvTips);
  }
}
