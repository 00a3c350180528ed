/*
 * Gathers the main screen's views into one object that its owner fills through the constructor;
 * there is no inflate or bind here. Two of its fields are second names for views it already holds,
 * so eleven fields refer to only nine distinct views.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView;

/**
 * The main screen with its pager, tabs, title and banner; MainActivity builds it after its own lookups.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final View statusBarLand;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final NativeBannerProvider viewAd;

  /** The cutout spacer under the name the insets listener reads. */
  @NonNull
  public final View cutoutView;

  /** The pager under the name the activity result callback reads. */
  @NonNull
  public final CanBanScrollViewPager viewPager;

  /**
   * Takes nine views; the two extra names get no argument of their own and are filled from
   * statusBarLand and pager.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot,
      @NonNull CanBanScrollViewPager pager,
      @NonNull StatusBarView statusBar,
      @NonNull View statusBarLand,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle,
      @NonNull View vLine,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pager = pager;
    this.statusBar = statusBar;
    this.statusBarLand = statusBarLand;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewAd = viewAd;
    // cutoutView and statusBarLand are one View object, so a change made through either name, such
    // as its size or visibility, shows through the other.
    this.cutoutView = statusBarLand;
    // viewPager is the very same pager as pager. There is one pager, and a page change or adapter
    // set through either name affects both.
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
