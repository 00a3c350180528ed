/*
 * Binds the log out dialog's cancel and OK labels and its root. bind finds the two labels by id
 * and passes the cast root as both rootView and clLogOut.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The log out dialog: cancel and log out.
 */
public final class LayoutDialogLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself under a second name; bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout clLogOut;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  public LayoutDialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogOut,
      @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clLogOut = clLogOut;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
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
  public static LayoutDialogLogoutBinding bind(@NonNull View rootView) {
    TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
    TextView tvOk = RequiredViews.find(rootView, R.id.tv_ok);
    // The cast requires a ConstraintLayout outer element, otherwise a ClassCastException is
    // thrown.
    return new LayoutDialogLogoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvCancel, tvOk);
  }
}
