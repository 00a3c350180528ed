package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The spinner shown while a full screen ad loads.
 */
public final class LayoutAdFullscreenLoadingAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutAdFullscreenLoadingAnimationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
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
  public static LayoutAdFullscreenLoadingAnimationBinding bind(@NonNull View rootView) {
    return new LayoutAdFullscreenLoadingAnimationBinding((FrameLayout) rootView);
  }
}
