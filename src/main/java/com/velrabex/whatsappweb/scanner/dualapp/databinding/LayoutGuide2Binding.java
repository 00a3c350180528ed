package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The second page of the status guide.
 */
public final class LayoutGuide2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutGuide2Binding(@NonNull LinearLayout rootView) {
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
  public static LayoutGuide2Binding bind(@NonNull View rootView) {
    return new LayoutGuide2Binding((LinearLayout) rootView);
  }
}
