/*
 * Gives one page of the file viewer direct references to its photo view, to a video cover frame
 * with its cover image and play control, and to its root. bind looks the four children up by id
 * and hands them with the root to the constructor. Callers then read these fields without further
 * lookups.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One page of the file viewer: a photo, or a video cover with its play button.
 */
public final class ItemFileDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate view: bind passes the cast root as both rootView and clRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flVideoCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoCtrl;

  @NonNull
  public final ImageView photoView;

  public ItemFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flVideoCover,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivVideoCtrl,
      @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flVideoCover = flVideoCover;
    this.ivCover = ivCover;
    this.ivVideoCtrl = ivVideoCtrl;
    this.photoView = photoView;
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
  public static ItemFileDetailsBinding bind(@NonNull View rootView) {
    FrameLayout flVideoCover = RequiredViews.find(rootView, R.id.fl_video_cover);
    ImageView ivCover = RequiredViews.find(rootView, R.id.iv_cover);
    ImageView ivVideoCtrl = RequiredViews.find(rootView, R.id.iv_video_ctrl);
    ImageView photoView = RequiredViews.find(rootView, R.id.photo_view);
    // The root is cast to ConstraintLayout twice, so the outer element of the item layout must be
    // one or a ClassCastException is thrown.
    return new ItemFileDetailsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, flVideoCover, ivCover, ivVideoCtrl, photoView);
  }
}
