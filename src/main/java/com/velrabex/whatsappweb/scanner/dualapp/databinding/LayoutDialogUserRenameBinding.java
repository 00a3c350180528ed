package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the user rename dialog. It is laid out like the account rename dialog, plus an icon image.
 */
public final class LayoutDialogUserRenameBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public LayoutDialogUserRenameBinding(@NonNull CardView rootView, @NonNull AppCompatEditText nameInput,
            @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        // The icon comes between the name field and the two labels in the argument list. Callers
        // must keep that order.
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
