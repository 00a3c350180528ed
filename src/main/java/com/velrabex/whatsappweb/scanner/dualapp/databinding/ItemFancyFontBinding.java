package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One font of the fancy font list.
 */
public final class ItemFancyFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvFont;

  public ItemFancyFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvFont = tvFont;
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
  public static ItemFancyFontBinding bind(@NonNull View rootView) {
    TextView tvFont = RequiredViews.find(rootView, R.id.tv_font);
    return new ItemFancyFontBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvFont);
  }
}
