package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The black background behind a full screen ad.
 */
public final class LayoutAdFullscreenBlackBackgroundBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutAdFullscreenBlackBackgroundBinding(@NonNull View rootView) {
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
  public static LayoutAdFullscreenBlackBackgroundBinding bind(@NonNull View rootView) {
    return new LayoutAdFullscreenBlackBackgroundBinding((View) rootView);
  }
}
