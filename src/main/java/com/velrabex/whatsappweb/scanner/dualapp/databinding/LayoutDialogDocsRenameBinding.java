/*
 * Collects the rename dialog's name field, its suffix label and its two buttons, so that dialog
 * code can read and set them directly. bind finds the four children by id, casts the root to
 * LinearLayout and passes all five to the constructor.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The document rename dialog: the name, its fixed suffix, cancel and OK.
 */
public final class LayoutDialogDocsRenameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * A separate label from etName, so text read from etName does not include whatever this label
   * shows.
   */
  @NonNull
  public final TextView tvFileSuffix;

  public LayoutDialogDocsRenameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etName,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDelete,
      @NonNull TextView tvFileSuffix) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvFileSuffix = tvFileSuffix;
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
  public static LayoutDialogDocsRenameBinding bind(@NonNull View rootView) {
    AppCompatEditText etName = RequiredViews.find(rootView, R.id.et_name);
    TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
    TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
    TextView tvFileSuffix = RequiredViews.find(rootView, R.id.tv_file_suffix);
    // The cast throws ClassCastException unless the dialog's outer element is a LinearLayout.
    return new LayoutDialogDocsRenameBinding((LinearLayout) rootView, etName, tvCancel, tvDelete, tvFileSuffix);
  }
}
