/*
 * Binds the landscape rate dialog. bind finds the close icon, animation, rating bar, two text
 * views and divider by id, casts the root to NestedScrollView and stores them in final fields. It
 * resolves the same ids as DialogRateBinding, but names the animation lottieRating and the hint
 * tvHint directly, without that class's animationView, hintView or feedbackView names. Code that
 * serves both orientations must read different fields from each.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The rate dialog laid out for landscape, with the portrait layout's ids.
 */
public final class DialogRateLandscapeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieRating;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vLine;

  /**
   * tvFeedback and tvHint are both TextView, so their order here, matched by bind, is the only
   * thing keeping the feedback text out of the hint view.
   */
  public DialogRateLandscapeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieRating,
      @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvFeedback,
      @NonNull TextView tvHint,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieRating = lottieRating;
    this.ratingBar = ratingBar;
    this.tvFeedback = tvFeedback;
    this.tvHint = tvHint;
    this.vLine = vLine;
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
  public static DialogRateLandscapeBinding bind(@NonNull View rootView) {
    ImageView ivClose = RequiredViews.find(rootView, R.id.iv_close);
    LottieAnimationView lottieRating = RequiredViews.find(rootView, R.id.lottie_rating);
    AppCompatRatingBar ratingBar = RequiredViews.find(rootView, R.id.rating_bar);
    TextView tvFeedback = RequiredViews.find(rootView, R.id.tv_feedback);
    TextView tvHint = RequiredViews.find(rootView, R.id.tv_hint);
    View vLine = RequiredViews.find(rootView, R.id.v_line);
    return new DialogRateLandscapeBinding((NestedScrollView) rootView, ivClose, lottieRating, ratingBar, tvFeedback, tvHint, vLine);
  }
}
