package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * A tab with its icon and label.
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tabItemText;

  public TabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.image = image;
    this.tabItemText = tabItemText;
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
  public static TabItemBinding bind(@NonNull View rootView) {
    ImageView image = RequiredViews.find(rootView, R.id.image);
    TextView tabItemText = RequiredViews.find(rootView, R.id.tab_item_text);
    return new TabItemBinding((LinearLayout) rootView, image, tabItemText);
  }
}
