/*
 * Binds the delete dialog's message, its cancel and delete labels, and its root. bind finds the
 * three labels by id and passes the cast root twice, once as rootView and once as clDeleteFile, so
 * dialog code can use either name for the same container.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The delete files dialog: the message, cancel and delete.
 */
public final class LayoutDialogFileDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind reuses the root instead of looking this view up.
   */
  @NonNull
  public final ConstraintLayout clDeleteFile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMsg1;

  public LayoutDialogFileDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteFile,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDelete,
      @NonNull TextView tvMsg1) {
    this.rootView = rootView;
    this.clDeleteFile = clDeleteFile;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMsg1 = tvMsg1;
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
  public static LayoutDialogFileDeleteBinding bind(@NonNull View rootView) {
    TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
    TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
    TextView tvMsg1 = RequiredViews.find(rootView, R.id.tv_msg_1);
    // Both root slots take the same cast view, so the dialog's outer element must be a
    // ConstraintLayout or a ClassCastException is thrown.
    return new LayoutDialogFileDeleteBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvCancel, tvDelete, tvMsg1);
  }
}
