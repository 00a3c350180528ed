/*
 * Binds one item of item_rv_media: a cover image, a check mark image, an expand image and a time
 * text under a ConstraintLayout root. inflate creates the item against an optional parent, and
 * bind resolves the four children through RequiredViews.find. The constructor stores them as final
 * fields.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One status in the recent or saved list: cover, duration and the check mark.
 */
public final class ItemRvMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvTime;

  public ItemRvMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivExpand,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCover = ivCover;
    this.ivExpand = ivExpand;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that its layout params apply, but the inflater never attaches the
    // view. Attaching happens only below, when attachToParent is true. A true attachToParent
    // therefore needs a non-null parent, because parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.item_rv_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ItemRvMediaBinding bind(@NonNull View rootView) {
    ImageView checkbox = RequiredViews.find(rootView, R.id.checkbox);
    ImageView ivCover = RequiredViews.find(rootView, R.id.iv_cover);
    ImageView ivExpand = RequiredViews.find(rootView, R.id.iv_expand);
    TextView tvTime = RequiredViews.find(rootView, R.id.tv_time);
    // The cast requires the root of item_rv_media to be a ConstraintLayout; any other root type
    // throws ClassCastException here.
    return new ItemRvMediaBinding((ConstraintLayout) rootView, checkbox, ivCover, ivExpand, tvTime);
  }
}
