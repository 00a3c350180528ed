/*
 * Gathers the survey dialog's views into one object that its owner fills through the constructor,
 * since this binding has no inflate or bind. Besides the views passed in, it keeps three fields
 * that are second names for views it already holds. Code that reads the survey through either name
 * works on the same view, so twenty-three fields refer to twenty distinct views.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The leaving survey: six reasons, a free text and submit; SurveyDialog builds it after its own lookups.
 */
public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOptions1;

  @NonNull
  public final ImageView ivOptions2;

  @NonNull
  public final ImageView ivOptions3;

  @NonNull
  public final ImageView ivOptions4;

  @NonNull
  public final ImageView ivOptions5;

  @NonNull
  public final ImageView ivOptions6;

  @NonNull
  public final TextView tvOptions1;

  @NonNull
  public final TextView tvOptions2;

  @NonNull
  public final TextView tvOptions3;

  @NonNull
  public final TextView tvOptions4;

  @NonNull
  public final TextView tvOptions5;

  @NonNull
  public final TextView tvOptions6;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vEtCover;

  @NonNull
  public final View viewCutoutLeftOrRight;

  @NonNull
  public final View viewCutoutTopOrBottom;

  /** The side cutout spacer under the name the insets listener reads. */
  @NonNull
  public final View sideCutoutSpace;

  /** The top cutout spacer under the name the insets listener reads. */
  @NonNull
  public final View topCutoutSpace;

  /** The submit button under the name the text watcher reads. */
  @NonNull
  public final TextView submit;

  /**
   * Takes twenty views and stores each as given, with no checks at run time. rootView and clRoot
   * are separate parameters, so they are two layouts unless the caller passes the same one twice.
   * Each icon and label keeps the number the caller passed it under.
   */
  public DialogSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatEditText etReason,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivOptions1,
      @NonNull ImageView ivOptions2,
      @NonNull ImageView ivOptions3,
      @NonNull ImageView ivOptions4,
      @NonNull ImageView ivOptions5,
      @NonNull ImageView ivOptions6,
      @NonNull TextView tvOptions1,
      @NonNull TextView tvOptions2,
      @NonNull TextView tvOptions3,
      @NonNull TextView tvOptions4,
      @NonNull TextView tvOptions5,
      @NonNull TextView tvOptions6,
      @NonNull TextView tvSubmit,
      @NonNull View vEtCover,
      @NonNull View viewCutoutLeftOrRight,
      @NonNull View viewCutoutTopOrBottom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.ivOptions1 = ivOptions1;
    this.ivOptions2 = ivOptions2;
    this.ivOptions3 = ivOptions3;
    this.ivOptions4 = ivOptions4;
    this.ivOptions5 = ivOptions5;
    this.ivOptions6 = ivOptions6;
    this.tvOptions1 = tvOptions1;
    this.tvOptions2 = tvOptions2;
    this.tvOptions3 = tvOptions3;
    this.tvOptions4 = tvOptions4;
    this.tvOptions5 = tvOptions5;
    this.tvOptions6 = tvOptions6;
    this.tvSubmit = tvSubmit;
    this.vEtCover = vEtCover;
    this.viewCutoutLeftOrRight = viewCutoutLeftOrRight;
    this.viewCutoutTopOrBottom = viewCutoutTopOrBottom;
    // These three assignments create no views. sideCutoutSpace and viewCutoutLeftOrRight end up as
    // one object, and so do topCutoutSpace and viewCutoutTopOrBottom, so padding or size set
    // through one name shows through the other.
    this.sideCutoutSpace = viewCutoutLeftOrRight;
    this.topCutoutSpace = viewCutoutTopOrBottom;
    // submit and tvSubmit are one TextView. Enabling or relabelling it through either name changes
    // the single button the dialog shows.
    this.submit = tvSubmit;
  }

  /**
   * Returns the outer layout passed as rootView, not clRoot.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
