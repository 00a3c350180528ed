package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;

/**
 * Holds the views of the status saver screen, including the tab strip and the
 * CanBanScrollViewPager it sits above.
 */
public final class FragmentStatusSaverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    public FragmentStatusSaverBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView statusText, @NonNull CanBanScrollViewPager viewPager) {
        // Two ConstraintLayouts are passed in. getRoot returns rootView, never contentLayout, so
        // keep the order of the first two arguments straight.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.statusText = statusText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
