/*
 * Gives the main screen's drawer, tabs, pager, navigation view and menu rows as typed fields.
 * inflate builds the layout unattached and calls bind, which looks up each child id. bind then
 * uses the root itself, cast to DrawerLayout, as both rootView and drawerLayout. The constructor
 * also stores tvTitle and ivHelper a second time as titleText and closeIcon, so two field names
 * lead to each of those views.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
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
import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class ActivityUltraMainActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clMoreApp;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView drawMenu;

  /**
   * When built through bind this is the same object as rootView, since no separate id is looked up
   * for it. Drawer calls can go through either field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final NativeBannerProvider viewAd;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  /** The title under the name the tab listener reads. */
  @NonNull
  public final TextView titleText;

  /** The helper icon under the name the tab listener reads: shown on the status saver tab only. */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Five ConstraintLayout parameters, two ImageView ones, and vLine1 and vLine2 as plain View sit
   * next to each other. Swapping two of them compiles and silently wires a listener or visibility
   * change to the wrong view.
   */
  public ActivityUltraMainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clMoreApp,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView drawMenu,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivHelper,
      @NonNull NavigationView navView, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull NativeBannerProvider viewAd,
      @NonNull CanBanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.clMoreApp = clMoreApp;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clShare = clShare;
    this.clTitle = clTitle;
    this.drawMenu = drawMenu;
    this.drawerLayout = drawerLayout;
    this.ivHelper = ivHelper;
    this.navView = navView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.viewAd = viewAd;
    this.viewPager = viewPager;
    // This is an alias, not a copy: setting text through titleText or through tvTitle changes the
    // one TextView.
    this.titleText = tvTitle;
    // closeIcon and ivHelper are likewise one ImageView, so hiding it through either name hides it
    // for both.
    this.closeIcon = ivHelper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUltraMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the DrawerLayout stays unattached until the caller sets getRoot as
    // content.
    return bind(inflater.inflate(R.layout.activity_ultra_main_activity, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityUltraMainActivityBinding bind(@NonNull View rootView) {
    // Every child is looked up before the root is cast. A layout that lacks one of these ids
    // therefore fails here, even if its root type is also wrong.
    ConstraintLayout clFeedback = RequiredViews.find(rootView, R.id.cl_feedback);
    ConstraintLayout clMoreApp = RequiredViews.find(rootView, R.id.cl_more_app);
    ConstraintLayout clPrivacyPolicy = RequiredViews.find(rootView, R.id.cl_privacy_policy);
    ConstraintLayout clShare = RequiredViews.find(rootView, R.id.cl_share);
    ConstraintLayout clTitle = RequiredViews.find(rootView, R.id.cl_title);
    ImageView drawMenu = RequiredViews.find(rootView, R.id.draw_menu);
    ImageView ivHelper = RequiredViews.find(rootView, R.id.iv_helper);
    NavigationView navView = RequiredViews.find(rootView, R.id.nav_view);
    StatusBarView statusBar = RequiredViews.find(rootView, R.id.status_bar);
    TabLayout tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    TextView tvTitle = RequiredViews.find(rootView, R.id.tv_title);
    View vLine1 = RequiredViews.find(rootView, R.id.v_line_1);
    View vLine2 = RequiredViews.find(rootView, R.id.v_line_2);
    NativeBannerProvider viewAd = RequiredViews.find(rootView, R.id.view_ad);
    CanBanScrollViewPager viewPager = RequiredViews.find(rootView, R.id.view_pager);
    // The root is passed twice, once for rootView and once for drawerLayout. If the layout's root
    // is not a DrawerLayout, the first cast throws ClassCastException before the constructor runs.
    return new ActivityUltraMainActivityBinding((DrawerLayout) rootView, clFeedback, clMoreApp, clPrivacyPolicy, clShare, clTitle, drawMenu, (DrawerLayout) rootView, ivHelper, navView, statusBar, tabLayout, tvTitle, vLine1, vLine2, viewAd, viewPager);
  }
}
