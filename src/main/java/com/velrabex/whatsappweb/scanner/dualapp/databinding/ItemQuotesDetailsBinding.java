/*
 * Binds one quote row: its text plus the copy and share labels inside a LinearLayout root. bind
 * finds the three children by id and passes them to the constructor, so callers set the text and
 * click listeners on the fields directly.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * One quote with its share and copy buttons.
 */
public final class ItemQuotesDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * quotesCopy and quotesShare are TextViews, so click listeners are set on plain text views
   * rather than buttons.
   */
  @NonNull
  public final TextView quotesCopy;

  @NonNull
  public final TextView quotesShare;

  @NonNull
  public final TextView tvContent;

  public ItemQuotesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quotesCopy,
      @NonNull TextView quotesShare,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.quotesCopy = quotesCopy;
    this.quotesShare = quotesShare;
    this.tvContent = tvContent;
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
  public static ItemQuotesDetailsBinding bind(@NonNull View rootView) {
    TextView quotesCopy = RequiredViews.find(rootView, R.id.quotes_copy);
    TextView quotesShare = RequiredViews.find(rootView, R.id.quotes_share);
    TextView tvContent = RequiredViews.find(rootView, R.id.tv_content);
    // The cast requires the row's outer element to be a LinearLayout, otherwise a
    // ClassCastException is thrown.
    return new ItemQuotesDetailsBinding((LinearLayout) rootView, quotesCopy, quotesShare, tvContent);
  }
}
