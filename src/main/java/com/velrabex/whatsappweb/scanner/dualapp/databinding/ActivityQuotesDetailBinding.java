/*
 * Gathers the views of one quote category's screen into one object that its owner fills through
 * the constructor; there is no inflate or bind here.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;

/**
 * The quotes of one category; QuotesDetailActivity builds it after its own lookups.
 */
public final class ActivityQuotesDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divideLine;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final NativeBannerProvider viewAd;

  /**
   * Stores the six views as given, with no checks at run time. The caller must take them all from
   * the tree under rootView.
   */
  public ActivityQuotesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull View divideLine,
      @NonNull RecyclerView rvDetail,
      @NonNull TextView title,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.back = back;
    this.divideLine = divideLine;
    this.rvDetail = rvDetail;
    this.title = title;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
