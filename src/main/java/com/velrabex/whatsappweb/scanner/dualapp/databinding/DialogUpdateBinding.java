/*
 * Binds the update dialog from an already inflated root. bind looks up the upgrade container and
 * three text views, casts the root to LinearLayout and hands them to the constructor. There is no
 * inflate method, so the caller inflates the layout first.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The update dialog: title, description and the upgrade button.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * tvUpdateDesc comes before tvUpdateTitle, and with tvUpgrade all three are TextView. Swapping
   * any two compiles and puts the title text in the description slot or on the button.
   */
  public DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUpgrade,
      @NonNull TextView tvUpdateDesc,
      @NonNull TextView tvUpdateTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clUpgrade = clUpgrade;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpgrade = tvUpgrade;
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
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    ConstraintLayout clUpgrade = RequiredViews.find(rootView, R.id.cl_upgrade);
    TextView tvUpdateDesc = RequiredViews.find(rootView, R.id.tv_update_desc);
    TextView tvUpdateTitle = RequiredViews.find(rootView, R.id.tv_update_title);
    TextView tvUpgrade = RequiredViews.find(rootView, R.id.tv_upgrade);
    return new DialogUpdateBinding((LinearLayout) rootView, clUpgrade, tvUpdateDesc, tvUpdateTitle, tvUpgrade);
  }
}
