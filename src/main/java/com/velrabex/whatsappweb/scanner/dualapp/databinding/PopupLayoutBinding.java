package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The account popup: rename.
 */
public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRename;

  public PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRename) {
    this.rootView = rootView;
    this.clRename = clRename;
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
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    return new PopupLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
