/*
 * Gives the status screen's views to callers as typed fields. inflate builds the layout with no
 * parent and passes its root to bind. bind resolves each child id through RequiredViews.find,
 * casts the root to ConstraintLayout and hands everything to the constructor. The fields are final
 * and set once, so a new inflation needs a new binding.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class ActivityStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final ToolBarView toolBarView;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final NativeBannerProvider viewAd;

  @NonNull
  public final CanBanScrollViewPager vpStatus;

  /**
   * tvAllow and tvTips are both TextView, so each argument is tied to its field by position alone.
   * bind passes them in parameter order, and any caller that builds the binding by hand has to
   * keep that order.
   */
  public ActivityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermission, @NonNull View spaceBottom,
      @NonNull TabLayout tabView, @NonNull ToolBarView toolBarView, @NonNull TextView tvAllow,
      @NonNull TextView tvTips, @NonNull NativeBannerProvider viewAd,
      @NonNull CanBanScrollViewPager vpStatus) {
    this.rootView = rootView;
    this.clPermission = clPermission;
    this.spaceBottom = spaceBottom;
    this.tabView = tabView;
    this.toolBarView = toolBarView;
    this.tvAllow = tvAllow;
    this.tvTips = tvTips;
    this.viewAd = viewAd;
    this.vpStatus = vpStatus;
  }

  /**
   * Returns rootView rather than clPermission. Both are ConstraintLayout, so returning the wrong
   * one would still compile.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is attached to nothing and the XML
    // root's layout_ attributes are not turned into LayoutParams. The caller still has to place
    // getRoot, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_status, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    ConstraintLayout clPermission = RequiredViews.find(rootView, R.id.cl_permission);
    View spaceBottom = RequiredViews.find(rootView, R.id.space_bottom);
    TabLayout tabView = RequiredViews.find(rootView, R.id.tab_view);
    ToolBarView toolBarView = RequiredViews.find(rootView, R.id.tool_bar_view);
    TextView tvAllow = RequiredViews.find(rootView, R.id.tv_allow);
    TextView tvTips = RequiredViews.find(rootView, R.id.tv_tips);
    NativeBannerProvider viewAd = RequiredViews.find(rootView, R.id.view_ad);
    CanBanScrollViewPager vpStatus = RequiredViews.find(rootView, R.id.vp_status);
    // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout,
    // such as a child view handed in instead of the layout root.
    return new ActivityStatusBinding((ConstraintLayout) rootView, clPermission, spaceBottom, tabView, toolBarView, tvAllow, tvTips, viewAd, vpStatus);
  }
}
