package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one country row: a root layout with a title line and a subtitle line.
 */
public final class ItemRvCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ItemRvCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        // The subtitle comes before the title in the argument list, so swapping them mixes up the
        // two lines.
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
