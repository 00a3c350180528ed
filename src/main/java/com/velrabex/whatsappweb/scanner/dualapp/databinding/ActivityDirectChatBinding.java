/*
 * Gathers the direct chat screen's views into one object that its owner fills through the
 * constructor, since this binding has no inflate or bind of its own. Each field is final and holds
 * exactly the view passed in, so what the binding points to never changes after it is built.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;

/**
 * Direct chat: a number with its country code and a message; DirectChatActivity builds it after its own lookups.
 */
public final class ActivityDirectChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeBannerProvider nativeAdView;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vTop;

  /**
   * All ten arguments are stored as they are, and the annotations are not checked at run time. The
   * caller must take every view from the tree under rootView, or later reads through the fields
   * will reach the wrong view or a null.
   */
  public ActivityDirectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMessage,
      @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivBack,
      @NonNull NativeBannerProvider nativeAdView,
      @NonNull TextView tvAddContact,
      @NonNull TextView tvCode,
      @NonNull TextView tvDescribe,
      @NonNull TextView tvSend,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.nativeAdView = nativeAdView;
    this.tvAddContact = tvAddContact;
    this.tvCode = tvCode;
    this.tvDescribe = tvDescribe;
    this.tvSend = tvSend;
    this.vTop = vTop;
  }

  /**
   * Returns the same outer layout that was passed to the constructor; the other fields are views
   * inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
