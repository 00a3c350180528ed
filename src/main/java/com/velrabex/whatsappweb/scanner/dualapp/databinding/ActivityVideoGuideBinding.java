package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a video screen. Playback draws into a TextureView, and the controls are addressed
 * through a ConstraintLayout Group.
 */
public final class ActivityVideoGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clVideoRoot;

  /**
   * A Group's visibility applies to every view it references, so hiding it hides all the controls
   * together.
   */
  @NonNull
  public final Group gpVideoController;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMagnify;

  @NonNull
  public final ImageView ivVideoCtrl;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * This is a TextureView rather than a VideoView; frames are rendered onto its surface.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vBgVideoProgress;

  @NonNull
  public final View vMagnifyTouch;

  @NonNull
  public final View viewHelperBottom;

  /** The cover under the name the play click reads: it hides once playback starts. */
  @NonNull
  public final ImageView nextIcon;

  /** The seek bar under the name the seek listener reads. */
  @NonNull
  public final SeekBar progressBar;

  /** The position label under the name the seek listener reads. */
  @NonNull
  public final TextView timeText;

  /** The controls the video tap shows and hides. */
  @NonNull
  public final Group controlsLayout;

  /** The top control the video tap shows and hides. */
  @NonNull
  public final AppCompatImageView topBar;

  /** The bottom bar the video tap shows and hides. */
  @NonNull
  public final View bottomBar;

  /** The play button the video tap shows and hides. */
  @NonNull
  public final ImageView playPauseButton;

  /**
   * rootLayout is the root again, as the activity passes it; the three trailing Views all
   * compile in any order.
   */
  public ActivityVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clVideoRoot, @NonNull Group gpVideoController,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ImageView ivMagnify, @NonNull ImageView ivVideoCtrl,
      @NonNull SeekBar sbProgress, @NonNull TextureView textureView, @NonNull TextView tvDuration,
      @NonNull TextView tvProgress, @NonNull View vBgVideoProgress, @NonNull View vMagnifyTouch,
      @NonNull View viewHelperBottom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.clVideoRoot = clVideoRoot;
    this.gpVideoController = gpVideoController;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivMagnify = ivMagnify;
    this.ivVideoCtrl = ivVideoCtrl;
    this.sbProgress = sbProgress;
    this.textureView = textureView;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.vBgVideoProgress = vBgVideoProgress;
    this.vMagnifyTouch = vMagnifyTouch;
    this.viewHelperBottom = viewHelperBottom;
    this.nextIcon = ivCover;
    this.progressBar = sbProgress;
    this.timeText = tvProgress;
    this.controlsLayout = gpVideoController;
    this.topBar = ivBack;
    this.bottomBar = vBgVideoProgress;
    this.playPauseButton = ivVideoCtrl;
  }

  /**
   * Returns rootView, not clVideoRoot or rootLayout, which share its type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
