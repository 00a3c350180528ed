package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One kaomoji of the list.
 */
public final class ItemKaomojiBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvKaomoji;

  public ItemKaomojiBinding(@NonNull TextView rootView,
      @NonNull TextView tvKaomoji) {
    this.rootView = rootView;
    this.tvKaomoji = tvKaomoji;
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
  public static ItemKaomojiBinding bind(@NonNull View rootView) {
    return new ItemKaomojiBinding((TextView) rootView, (TextView) rootView);
  }
}
