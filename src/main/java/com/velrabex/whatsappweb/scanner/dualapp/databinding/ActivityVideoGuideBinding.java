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
  public final CardView videoCard;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ConstraintLayout playerLayout;

  /**
   * A Group's visibility applies to every view it references, so hiding it hides all the controls
   * together.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView fullscreenIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final SeekBar progressBar;

  /**
   * This is a TextureView rather than a VideoView; frames are rendered onto its surface.
   */
  @NonNull
  public final TextureView videoView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View topDivider;

  /**
   * The dividers arrive bottom, middle, top, the reverse of their visual names. All three are
   * View, so a wrong order compiles.
   */
  public ActivityVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView videoCard, @NonNull ConstraintLayout controlsLayout,
      @NonNull ConstraintLayout playerLayout, @NonNull Group controlsGroup,
      @NonNull AppCompatImageView backIcon, @NonNull ImageView fullscreenIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView playIcon, @NonNull ImageView previousIcon,
      @NonNull SeekBar progressBar, @NonNull TextureView videoView, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull View bottomDivider, @NonNull View middleDivider,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.controlsLayout = controlsLayout;
    this.playerLayout = playerLayout;
    this.controlsGroup = controlsGroup;
    this.backIcon = backIcon;
    this.fullscreenIcon = fullscreenIcon;
    this.nextIcon = nextIcon;
    this.playIcon = playIcon;
    this.previousIcon = previousIcon;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns rootView, not playerLayout or controlsLayout, which share its type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
