/*
 * Keeps direct references to the views of the fancy font layout: the text field, its clear and
 * copy actions, the count label, the font list, the status bar and the banner. inflate builds the
 * layout and hands it to bind, which looks up each child by id and passes them all to the
 * constructor. The constructor only stores them, so the binding never changes afterwards.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The fancy font tool: the typed text shown in every font of the list.
 */
public final class ActivityFancyFontBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView copy;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final NativeBannerProvider viewAd;

  /**
   * Stores each view as given without checks; rootView must be the tree that holds the other
   * eight, or the fields point outside this screen.
   */
  public ActivityFancyFontBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView clear,
      @NonNull TextView copy,
      @NonNull EditText editText,
      @NonNull RecyclerView rvFont,
      @NonNull StatusBarView statusBar,
      @NonNull TextView textCount,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.copy = copy;
    this.editText = editText;
    this.rvFont = rvFont;
    this.statusBar = statusBar;
    this.textCount = textCount;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFancyFontBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and the false flag leave the tree detached, so the caller must still attach
    // getRoot() itself, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_fancy_font, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityFancyFontBinding bind(@NonNull View rootView) {
    // The lookups run one after another in this order, so when several ids are missing, the first
    // missing one in this list is the one reported, and the rest are never looked up.
    ImageView back = RequiredViews.find(rootView, R.id.back);
    TextView clear = RequiredViews.find(rootView, R.id.clear);
    TextView copy = RequiredViews.find(rootView, R.id.copy);
    EditText editText = RequiredViews.find(rootView, R.id.edit_text);
    RecyclerView rvFont = RequiredViews.find(rootView, R.id.rv_font);
    StatusBarView statusBar = RequiredViews.find(rootView, R.id.status_bar);
    TextView textCount = RequiredViews.find(rootView, R.id.text_count);
    NativeBannerProvider viewAd = RequiredViews.find(rootView, R.id.view_ad);
    // The cast requires the top view of the layout to be a LinearLayout; any other root type
    // throws a ClassCastException here, after all lookups have succeeded.
    return new ActivityFancyFontBinding((LinearLayout) rootView, back, clear, copy, editText, rvFont, statusBar, textCount, viewAd);
  }
}
