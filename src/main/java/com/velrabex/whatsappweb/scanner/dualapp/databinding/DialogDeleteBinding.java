/*
 * Binds an already inflated dialog whose root is a ConstraintLayout. bind finds the four text
 * views by id, casts the root and hands all five to the constructor. No inflate method exists, so
 * the caller inflates the layout and passes its root.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The delete status dialog: two message lines, cancel and delete.
 */
public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  /**
   * All four text parameters share the TextView type. Passing tvCancel and tvDelete in each
   * other's place compiles and attaches the delete action to the cancel label.
   */
  public DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDelete,
      @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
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
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
    TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
    TextView tvMsg1 = RequiredViews.find(rootView, R.id.tv_msg_1);
    TextView tvMsg2 = RequiredViews.find(rootView, R.id.tv_msg_2);
    return new DialogDeleteBinding((ConstraintLayout) rootView, tvCancel, tvDelete, tvMsg1, tvMsg2);
  }
}
