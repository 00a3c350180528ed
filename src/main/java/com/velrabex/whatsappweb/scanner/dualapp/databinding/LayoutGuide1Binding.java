package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The first page of the status guide.
 */
public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutGuide1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
  public static LayoutGuide1Binding bind(@NonNull View rootView) {
    return new LayoutGuide1Binding((LinearLayout) rootView);
  }
}
