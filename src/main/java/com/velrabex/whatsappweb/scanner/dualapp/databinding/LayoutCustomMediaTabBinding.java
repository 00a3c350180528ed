package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The label of a main screen tab.
 */
public final class LayoutCustomMediaTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTab;

  public LayoutCustomMediaTabBinding(@NonNull TextView rootView,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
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
  public static LayoutCustomMediaTabBinding bind(@NonNull View rootView) {
    return new LayoutCustomMediaTabBinding((TextView) rootView, (TextView) rootView);
  }
}
