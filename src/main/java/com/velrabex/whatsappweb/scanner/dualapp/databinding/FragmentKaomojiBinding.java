/*
 * Holds a root ConstraintLayout and its RecyclerView, each set once by the constructor. With no
 * inflate or bind, the caller finds the list itself and passes it in.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentKaomojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  public FragmentKaomojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
