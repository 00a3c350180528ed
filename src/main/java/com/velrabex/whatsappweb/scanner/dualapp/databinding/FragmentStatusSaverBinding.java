/*
 * Binds the status saver layout, which has a permission panel with its allow button and a tab
 * strip over a pager. inflate creates the view tree without a parent. bind then pulls the four
 * children out by id, and the constructor stores them with the root as public final fields, so the
 * fragment reads them without further lookups.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class FragmentStatusSaverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPermission;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAllow;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    public FragmentStatusSaverBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPermission,
            @NonNull TabLayout tabLayout, @NonNull TextView tvAllow, @NonNull CanBanScrollViewPager viewPager) {
        // Two ConstraintLayouts are passed in. getRoot returns rootView, never clPermission, so
        // keep the order of the first two arguments straight.
        this.rootView = rootView;
        this.clPermission = clPermission;
        this.tabLayout = tabLayout;
        this.tvAllow = tvAllow;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached, so the root's layout_ attributes are not applied until a container
        // adds getRoot().
        return bind(inflater.inflate(R.layout.fragment_status_saver, null, false));
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static FragmentStatusSaverBinding bind(@NonNull View rootView) {
        // clPermission is looked up by its own id, so it is a different object from rootView,
        // unlike bindings that pass the root twice.
        ConstraintLayout clPermission = RequiredViews.find(rootView, R.id.cl_permission);
        TabLayout tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
        TextView tvAllow = RequiredViews.find(rootView, R.id.tv_allow);
        CanBanScrollViewPager viewPager = RequiredViews.find(rootView, R.id.view_pager);
        // The root is cast, so the outer element of the layout must be a ConstraintLayout or a
        // ClassCastException is thrown.
        return new FragmentStatusSaverBinding((ConstraintLayout) rootView, clPermission, tabLayout, tvAllow, viewPager);
    }
}
