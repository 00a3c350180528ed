package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * An account's web chat screen: a status bar strip above the fragment container.
 */
public final class ActivityMultiAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View statusBar;

  public ActivityMultiAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_multi_account, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityMultiAccountBinding bind(@NonNull View rootView) {
    FrameLayout flContainer = RequiredViews.find(rootView, R.id.fl_container);
    View statusBar = RequiredViews.find(rootView, R.id.status_bar);
    return new ActivityMultiAccountBinding((LinearLayout) rootView, flContainer, statusBar);
  }
}
