/*
 * Gives typed access to layout_tool_bar_view: a back image, a select-all image, a title and five
 * action texts under a LinearLayout root. The action texts are delete, download, edit, repost and
 * share. inflate inflates the layout against the given parent and adds it only when asked. bind
 * then resolves the eight children by id and passes them to the constructor, which also copies the
 * select-all image into a second field.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The toolbar of the status and saved files screens: back, title, the selection actions and select all.
 */
public final class LayoutToolBarViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRepost;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /** Select all under the name the status screen reads. */
  @NonNull
  public final ImageView selectAll;

  /**
   * There is no parameter for selectAll; the constructor fills it from ivSelectAll.
   */
  public LayoutToolBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectAll,
      @NonNull TextView tvDelete,
      @NonNull TextView tvDownload,
      @NonNull TextView tvEdit,
      @NonNull TextView tvRepost,
      @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvRepost = tvRepost;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    // selectAll and ivSelectAll are one view under two names, so a listener or state set through
    // either name applies to both.
    this.selectAll = ivSelectAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent for its layout params and is never attached by the
    // inflater. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_tool_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static LayoutToolBarViewBinding bind(@NonNull View rootView) {
    ImageView ivBack = RequiredViews.find(rootView, R.id.iv_back);
    ImageView ivSelectAll = RequiredViews.find(rootView, R.id.iv_select_all);
    TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
    TextView tvDownload = RequiredViews.find(rootView, R.id.tv_download);
    TextView tvEdit = RequiredViews.find(rootView, R.id.tv_edit);
    TextView tvRepost = RequiredViews.find(rootView, R.id.tv_repost);
    TextView tvShare = RequiredViews.find(rootView, R.id.tv_share);
    TextView tvTitle = RequiredViews.find(rootView, R.id.tv_title);
    // The cast requires the layout's root to be a LinearLayout. Any other root type throws
    // ClassCastException after all eight lookups.
    return new LayoutToolBarViewBinding((LinearLayout) rootView, ivBack, ivSelectAll, tvDelete, tvDownload, tvEdit, tvRepost, tvShare, tvTitle);
  }
}
