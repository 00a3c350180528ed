package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView;

/**
 * Binding whose root is a DrawerLayout, with the navigation drawer, tabs, pager and banner kept as
 * final fields.
 */
public final class ActivityUltraMainActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final NativeBannerProvider bannerAd;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  /**
   * Seventeen positional arguments with repeated types. rootView and drawerLayout are both
   * DrawerLayout, and five ConstraintLayouts sit in a row. Swapping any of them compiles silently.
   */
  public ActivityUltraMainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout menuLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView closeIcon,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView menuIcon,
      @NonNull NavigationView navigationView, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull NativeBannerProvider bannerAd,
      @NonNull CanBanScrollViewPager viewPager) {
    // Assignment order mirrors the parameter list one to one. Each field is set exactly once.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.menuLayout = menuLayout;
    this.toolbarLayout = toolbarLayout;
    this.closeIcon = closeIcon;
    this.drawerLayout = drawerLayout;
    this.menuIcon = menuIcon;
    this.navigationView = navigationView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.bannerAd = bannerAd;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootView, not drawerLayout. Because the two share a type, the compiler cannot catch a
   * mix-up.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
