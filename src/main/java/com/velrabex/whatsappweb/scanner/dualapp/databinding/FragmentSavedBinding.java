package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the saved screen. The fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class FragmentSavedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearContainer,
            @NonNull RecyclerView recyclerView) {
        // getRoot hands back this field, so it has to be the top view of the inflated layout, not
        // the list.
        this.rootView = rootView;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
