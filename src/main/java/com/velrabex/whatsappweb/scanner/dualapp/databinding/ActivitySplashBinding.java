package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The splash screen: its progress bar counts up while the app starts.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    ProgressBar progressBar = RequiredViews.find(rootView, R.id.progress_bar);
    return new ActivitySplashBinding((LinearLayout) rootView, progressBar);
  }
}
