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
 * Binding whose root is a NestedScrollView, so the dialog body scrolls when it exceeds the
 * available height.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final View vLine;

  /** The animation under the name the dialog reads. */
  @NonNull
  public final LottieAnimationView lottieRating;

  /** The feedback button under the name the rating listener reads. */
  @NonNull
  public final TextView feedbackView;

  /**
   * tvFeedback comes before hintView. Both are TextView, so swapping the arguments compiles and
   * puts each string in the other view.
   */
  public DialogRateBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvFeedback, @NonNull TextView hintView, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.animationView = animationView;
    this.ratingBar = ratingBar;
    this.tvFeedback = tvFeedback;
    this.hintView = hintView;
    this.vLine = vLine;
    this.lottieRating = animationView;
    this.feedbackView = tvFeedback;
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
  public static DialogRateBinding bind(@NonNull View rootView) {
    ImageView ivClose = RequiredViews.find(rootView, R.id.iv_close);
    LottieAnimationView animationView = RequiredViews.find(rootView, R.id.lottie_rating);
    AppCompatRatingBar ratingBar = RequiredViews.find(rootView, R.id.rating_bar);
    TextView tvFeedback = RequiredViews.find(rootView, R.id.tv_feedback);
    TextView hintView = RequiredViews.find(rootView, R.id.tv_hint);
    View vLine = RequiredViews.find(rootView, R.id.v_line);
    return new DialogRateBinding((NestedScrollView) rootView, ivClose, animationView, ratingBar, tvFeedback, hintView, vLine);
  }
}
