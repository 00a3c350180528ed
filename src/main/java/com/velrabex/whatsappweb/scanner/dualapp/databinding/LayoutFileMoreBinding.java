package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The more menu of a document: rename.
 */
public final class LayoutFileMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  public LayoutFileMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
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
  public static LayoutFileMoreBinding bind(@NonNull View rootView) {
    ImageView ivBg = RequiredViews.find(rootView, R.id.iv_bg);
    return new LayoutFileMoreBinding((FrameLayout) rootView, ivBg);
  }
}
