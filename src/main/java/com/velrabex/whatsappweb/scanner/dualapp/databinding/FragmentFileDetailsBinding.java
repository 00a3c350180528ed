package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so this exposes nothing beyond getRoot.
 */
public final class FragmentFileDetailsBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
