/*
 * Inflates and binds one country row, which holds a dialling code and a country name inside a
 * ConstraintLayout. inflate builds the row against the list's parent and optionally attaches it,
 * then hands the root to bind. bind finds the two labels by id and passes them to the constructor.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class ItemRvCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countryCode;

    @NonNull
    public final TextView countryName;

    public ItemRvCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCode,
            @NonNull TextView countryName) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached. A non-null parent still lets the inflater turn the row's
        // layout_ attributes into matching layout params, so a list can attach the row itself
        // later.
        View root = inflater.inflate(R.layout.item_rv_country, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static ItemRvCountryBinding bind(@NonNull View rootView) {
        TextView countryCode = RequiredViews.find(rootView, R.id.country_code);
        TextView countryName = RequiredViews.find(rootView, R.id.country_name);
        // The cast throws ClassCastException unless the row's outer element is a ConstraintLayout.
        return new ItemRvCountryBinding((ConstraintLayout) rootView, countryCode, countryName);
    }
}
