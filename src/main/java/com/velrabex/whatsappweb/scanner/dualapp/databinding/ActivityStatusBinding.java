package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView;

/**
 * Holds final references to views of one inflated layout; none of them can be reassigned after
 * construction.
 */
public final class ActivityStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarView toolBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NativeBannerProvider bannerAd;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  /**
   * Arguments are stored positionally with no lookup or null check here. Several share a type,
   * such as the two TextViews, so a swap still compiles.
   */
  public ActivityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull TabLayout tabLayout, @NonNull ToolBarView toolBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull NativeBannerProvider bannerAd,
      @NonNull CanBanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bannerAd = bannerAd;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootView rather than contentLayout. Both are ConstraintLayout, so returning the wrong
   * one would still compile.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
