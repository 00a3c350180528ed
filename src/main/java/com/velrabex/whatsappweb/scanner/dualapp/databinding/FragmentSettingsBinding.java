/*
 * Gives the settings screen typed references to the views of fragment_settings, so it can reach
 * them without repeated lookups. A caller either calls inflate, which inflates the layout with no
 * parent and passes the root to bind, or calls bind on a view it already has. bind resolves the
 * four MainFunctionView rows through RequiredViews.find and then passes them to the constructor.
 * Every field is final and is set once in that constructor.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ui.view.MainFunctionView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The settings page: share, feedback, privacy policy and more apps.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MainFunctionView viewFeedback;

  @NonNull
  public final MainFunctionView viewMore;

  @NonNull
  public final MainFunctionView viewPrivacy;

  @NonNull
  public final MainFunctionView viewShare;

  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull MainFunctionView viewFeedback,
      @NonNull MainFunctionView viewMore,
      @NonNull MainFunctionView viewPrivacy,
      @NonNull MainFunctionView viewShare) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.viewFeedback = viewFeedback;
    this.viewMore = viewMore;
    this.viewPrivacy = viewPrivacy;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the XML sets on the root are not applied until the
    // caller adds the root to a parent.
    return bind(inflater.inflate(R.layout.fragment_settings, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    MainFunctionView viewFeedback = RequiredViews.find(rootView, R.id.view_feedback);
    MainFunctionView viewMore = RequiredViews.find(rootView, R.id.view_more);
    MainFunctionView viewPrivacy = RequiredViews.find(rootView, R.id.view_privacy);
    MainFunctionView viewShare = RequiredViews.find(rootView, R.id.view_share);
    // The root is cast to ConstraintLayout and stored twice, as rootView and as clRoot, so both
    // fields refer to the same object. A root of another type throws ClassCastException here,
    // after all four lookups have already succeeded.
    return new FragmentSettingsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, viewFeedback, viewMore, viewPrivacy, viewShare);
  }
}
