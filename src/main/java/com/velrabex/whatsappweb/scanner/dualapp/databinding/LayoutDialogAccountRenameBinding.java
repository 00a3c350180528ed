package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the account rename dialog: a card root, an editable name field, and the title and subtitle
 * above it.
 */
public final class LayoutDialogAccountRenameBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public LayoutDialogAccountRenameBinding(@NonNull CardView rootView, @NonNull AppCompatEditText nameInput,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        // Text is read back from nameInput, so it must be the editable view and not one of the
        // labels.
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
