package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding whose root is a NestedScrollView, so the dialog body scrolls when it exceeds the
 * available height.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * messageText comes before titleText. Both are TextView, so swapping the arguments compiles and
   * puts each string in the other view.
   */
  public DialogRateBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.ratingBar = ratingBar;
    this.messageText = messageText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
