package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The saved files screen: toolbar, one tab and page each for images, videos and documents.
 */
public final class ActivityFileManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarView toolBar;

  @NonNull
  public final NativeBannerProvider viewAd;

  /** The pager under the name the toolbar handlers read. */
  @NonNull
  public final CanBanScrollViewPager viewPager;

  /** The toolbar under the name the documents click listener reads. */
  @NonNull
  public final ToolBarView selectBar;

  /** The toolbar under the name the image click listener reads. */
  @NonNull
  public final ToolBarView titleBar;

  public ActivityFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanBanScrollViewPager pager,
      @NonNull CheckBox selectAll,
      @NonNull TabLayout tabLayout,
      @NonNull ToolBarView toolBar,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.pager = pager;
    this.selectAll = selectAll;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewAd = viewAd;
    this.viewPager = pager;
    this.selectBar = toolBar;
    this.titleBar = toolBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_file_manager, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityFileManagerBinding bind(@NonNull View rootView) {
    CanBanScrollViewPager pager = RequiredViews.find(rootView, R.id.pager);
    CheckBox selectAll = RequiredViews.find(rootView, R.id.select_all);
    TabLayout tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    ToolBarView toolBar = RequiredViews.find(rootView, R.id.tool_bar);
    NativeBannerProvider viewAd = RequiredViews.find(rootView, R.id.view_ad);
    return new ActivityFileManagerBinding((ConstraintLayout) rootView, pager, selectAll, tabLayout, toolBar, viewAd);
  }
}
