package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * Holds the account rename dialog: a card root, an editable name field, and the title and subtitle
 * above it.
 */
public final class LayoutDialogAccountRenameBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    public LayoutDialogAccountRenameBinding(@NonNull CardView rootView, @NonNull AppCompatEditText etName,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
        // Text is read back from etName, so it must be the editable view and not one of the
        // labels.
        this.rootView = rootView;
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogAccountRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_dialog_account_rename, null, false));
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutDialogAccountRenameBinding bind(@NonNull View rootView) {
        AppCompatEditText etName = RequiredViews.find(rootView, R.id.et_name);
        TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
        TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
        return new LayoutDialogAccountRenameBinding((CardView) rootView, etName, tvCancel, tvDelete);
    }
}
