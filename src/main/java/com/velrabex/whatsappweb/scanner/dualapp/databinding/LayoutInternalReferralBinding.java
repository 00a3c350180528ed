/*
 * Typed holder for the views of the referral card: two ConstraintLayouts, a large image, an icon,
 * and body, download and headline texts. It has no inflate or bind of its own, so the whole
 * contract is the constructor. getRoot returns whatever was passed as rootView, which may or may
 * not be the same object as clRoot, depending on the caller.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The in-house referral card; the referral view builds it after its own lookups.
 */
public final class LayoutInternalReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final TextView tvBody1;

  @NonNull
  public final TextView tvDownload1;

  @NonNull
  public final TextView tvHeadline1;

  /**
   * Two ImageViews and three TextViews arrive next to each other. Passing them out of order still
   * compiles and puts the wrong view into a field.
   */
  public LayoutInternalReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBig,
      @NonNull ImageView ivIcon1,
      @NonNull TextView tvBody1,
      @NonNull TextView tvDownload1,
      @NonNull TextView tvHeadline1) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBig = ivBig;
    this.ivIcon1 = ivIcon1;
    this.tvBody1 = tvBody1;
    this.tvDownload1 = tvDownload1;
    this.tvHeadline1 = tvHeadline1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
