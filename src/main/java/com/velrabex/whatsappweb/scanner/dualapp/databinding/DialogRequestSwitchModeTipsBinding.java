/*
 * Keeps direct references to the views of the mode tip dialog: its title, subtitle, mode name and
 * confirm button. inflate builds the layout detached and hands it to bind, which looks up each
 * child by id and passes them to the constructor. The constructor only stores them.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * Tells which web mode a feature needs.
 */
public final class DialogRequestSwitchModeTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DialogRequestSwitchModeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm,
      @NonNull TextView modeName,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.modeName = modeName;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestSwitchModeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to any parent, so the dialog that shows it must set getRoot() as
    // its content itself.
    return bind(inflater.inflate(R.layout.dialog_request_switch_mode_tips, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static DialogRequestSwitchModeTipsBinding bind(@NonNull View rootView) {
    // Lookups run in this order, so when several ids are missing, the first missing one in this
    // list is reported and the rest are never tried.
    TextView confirm = RequiredViews.find(rootView, R.id.confirm);
    TextView modeName = RequiredViews.find(rootView, R.id.mode_name);
    TextView subtitle = RequiredViews.find(rootView, R.id.subtitle);
    TextView title = RequiredViews.find(rootView, R.id.title);
    // The cast requires the dialog layout's top view to be a LinearLayout; any other root type
    // throws a ClassCastException after all four lookups.
    return new DialogRequestSwitchModeTipsBinding((LinearLayout) rootView, confirm, modeName, subtitle, title);
  }
}
