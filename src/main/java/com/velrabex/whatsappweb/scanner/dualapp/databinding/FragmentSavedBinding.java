/*
 * Wraps the inflated saved list layout so that callers can reach its root, its empty view and its
 * list directly, without looking them up. inflate builds the view tree and hands it to bind. bind
 * fetches each child by id and gives the children to the constructor, and getRoot returns the root
 * to place on screen.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class FragmentSavedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvSaved;

    public FragmentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEmptyView,
            @NonNull RecyclerView rvSaved) {
        this.rootView = rootView;
        this.llEmptyView = llEmptyView;
        this.rvSaved = rvSaved;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and the code that
        // adds getRoot() to a container decides its layout params.
        return bind(inflater.inflate(R.layout.fragment_saved, null, false));
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static FragmentSavedBinding bind(@NonNull View rootView) {
        LinearLayout llEmptyView = RequiredViews.find(rootView, R.id.ll_empty_view);
        RecyclerView rvSaved = RequiredViews.find(rootView, R.id.rv_saved);
        // The cast throws ClassCastException unless the outer element of fragment_saved is a
        // ConstraintLayout.
        return new FragmentSavedBinding((ConstraintLayout) rootView, llEmptyView, rvSaved);
    }
}
