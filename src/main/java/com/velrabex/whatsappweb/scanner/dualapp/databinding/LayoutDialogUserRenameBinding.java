/*
 * Binds the user rename dialog: a name field with a clear button, plus cancel and OK labels,
 * inside a CardView. bind finds the four children by id and the constructor stores them. It also
 * exposes the field and the OK label a second time, as nameInput and subtitleText.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class LayoutDialogUserRenameBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final ImageView ivClearText;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /** The name field under the name the confirm click reads. */
    @NonNull
    public final AppCompatEditText nameInput;

    /** The confirm button under the name the confirm click reads: enabled while the name is valid. */
    @NonNull
    public final TextView subtitleText;

    public LayoutDialogUserRenameBinding(@NonNull CardView rootView, @NonNull AppCompatEditText etName,
            @NonNull ImageView ivClearText, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivClearText = ivClearText;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        // nameInput is the same object as etName, so text or listeners set through either one show
        // on both.
        this.nameInput = etName;
        // Likewise, subtitleText is tvOk itself, so enabling one enables the other.
        this.subtitleText = tvOk;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogUserRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the CardView root's layout_ attributes are not applied until
        // a dialog or container adds it.
        return bind(inflater.inflate(R.layout.layout_dialog_user_rename, null, false));
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutDialogUserRenameBinding bind(@NonNull View rootView) {
        AppCompatEditText etName = RequiredViews.find(rootView, R.id.et_name);
        ImageView ivClearText = RequiredViews.find(rootView, R.id.iv_clear_text);
        TextView tvCancel = RequiredViews.find(rootView, R.id.tv_cancel);
        TextView tvOk = RequiredViews.find(rootView, R.id.tv_ok);
        // The root must be a CardView or the cast throws ClassCastException.
        return new LayoutDialogUserRenameBinding((CardView) rootView, etName, ivClearText, tvCancel, tvOk);
    }
}
