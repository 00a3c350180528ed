/*
 * Binds the web chat menu: five option labels, an inner clRoot container and the root, which is
 * also exposed as menu. bind looks up the five labels and clRoot by id, then passes the cast root
 * twice. Menu code can therefore reach each option and both containers without further lookups.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The web chat's menu: guide, dark mode, full screen, switch mode and log out.
 */
public final class LayoutWebMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All five cb options are TextViews, so checked state is not kept by the views themselves.
   */
  @NonNull
  public final TextView cbDarkMode;

  @NonNull
  public final TextView cbFullScreen;

  @NonNull
  public final TextView cbLogout;

  @NonNull
  public final TextView cbSwitchMode;

  @NonNull
  public final TextView cbUseGuide;

  /**
   * Found by the cl_root id, so it is a child of rootView and a different object, unlike the
   * clRoot of bindings that reuse the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout menu;

  public LayoutWebMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbDarkMode,
      @NonNull TextView cbFullScreen,
      @NonNull TextView cbLogout,
      @NonNull TextView cbSwitchMode,
      @NonNull TextView cbUseGuide,
      @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout menu) {
    this.rootView = rootView;
    this.cbDarkMode = cbDarkMode;
    this.cbFullScreen = cbFullScreen;
    this.cbLogout = cbLogout;
    this.cbSwitchMode = cbSwitchMode;
    this.cbUseGuide = cbUseGuide;
    this.clRoot = clRoot;
    this.menu = menu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static LayoutWebMoreBinding bind(@NonNull View rootView) {
    TextView cbDarkMode = RequiredViews.find(rootView, R.id.cb_dark_mode);
    TextView cbFullScreen = RequiredViews.find(rootView, R.id.cb_full_screen);
    TextView cbLogout = RequiredViews.find(rootView, R.id.cb_logout);
    TextView cbSwitchMode = RequiredViews.find(rootView, R.id.cb_switch_mode);
    TextView cbUseGuide = RequiredViews.find(rootView, R.id.cb_use_guide);
    ConstraintLayout clRoot = RequiredViews.find(rootView, R.id.cl_root);
    // The root goes first as rootView and last as menu, and the cast requires a ConstraintLayout
    // outer element.
    return new LayoutWebMoreBinding((ConstraintLayout) rootView, cbDarkMode, cbFullScreen, cbLogout, cbSwitchMode, cbUseGuide, clRoot, (ConstraintLayout) rootView);
  }
}
