/*
 * Gathers the quote category screen's views into one object that its owner fills through the
 * constructor, since this binding has no inflate or bind. It holds the back button, six category
 * cards, a divider line and the banner, each in a final field that keeps the view it was given.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;

/**
 * The quote categories, one card each; QuotesActivity builds it after its own lookups.
 */
public final class ActivityQuotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardAwesome;

  @NonNull
  public final CardView cardCrazy;

  @NonNull
  public final CardView cardDreams;

  @NonNull
  public final CardView cardFunny;

  @NonNull
  public final CardView cardLove;

  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final View divideLine;

  @NonNull
  public final NativeBannerProvider viewAd;

  /**
   * Stores the ten views as given; the annotations are not checked at run time, so the caller must
   * pass a view for each card, all inside rootView.
   */
  public ActivityQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull CardView cardAwesome,
      @NonNull CardView cardCrazy,
      @NonNull CardView cardDreams,
      @NonNull CardView cardFunny,
      @NonNull CardView cardLove,
      @NonNull CardView cardSuccess,
      @NonNull View divideLine,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.back = back;
    this.cardAwesome = cardAwesome;
    this.cardCrazy = cardCrazy;
    this.cardDreams = cardDreams;
    this.cardFunny = cardFunny;
    this.cardLove = cardLove;
    this.cardSuccess = cardSuccess;
    this.divideLine = divideLine;
    this.viewAd = viewAd;
  }

  /**
   * Returns the outer layout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
