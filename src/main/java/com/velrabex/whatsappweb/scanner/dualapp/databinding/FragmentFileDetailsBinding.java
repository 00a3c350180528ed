/*
 * Gathers the viewer screen's views from an already inflated root. bind looks up each child id,
 * casts the root to ConstraintLayout and passes everything to the constructor, which stores each
 * argument in its own final field. No inflate is offered, so the caller inflates the layout and
 * then calls bind. The pages are a RecyclerView, not a ViewPager, and the video surface is the
 * app's ExoPlayerTextureView, so paging and playback code work through those types.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerView;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ExoPlayerTextureView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The file viewer: the pages, the video surface, and share, repost and delete.
 */
public final class FragmentFileDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * groupFileOpe is a ConstraintLayout Group. Changing its visibility applies to every view it
   * references, so one call hides or shows that whole set of controls.
   */
  @NonNull
  public final Group groupFileOpe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideoCtrl;

  /**
   * llDelete, llOpe, llRepost and llShare are all LinearLayout and sit side by side in the
   * constructor. A swapped argument compiles and ties a click to the wrong row.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llOpe;

  @NonNull
  public final LinearLayout llRepost;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final ExoPlayerTextureView textureView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewAd here is a NativeBannerView, not the NativeBannerProvider the activity bindings keep
   * under the same view_ad id. Ad code written for one type does not take this field.
   */
  @NonNull
  public final NativeBannerView viewAd;

  /**
   * ivBack, ivCover, ivDelete and ivVideoCtrl are four ImageViews in a row, and tvDelete and
   * tvTitle are two TextViews. Only their order matches each argument to its field.
   */
  public FragmentFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle,
      @NonNull Group groupFileOpe,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivVideoCtrl,
      @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llOpe,
      @NonNull LinearLayout llRepost,
      @NonNull LinearLayout llShare,
      @NonNull RecyclerView pager,
      @NonNull ExoPlayerTextureView textureView,
      @NonNull TextView tvDelete,
      @NonNull TextView tvTitle,
      @NonNull NativeBannerView viewAd) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.groupFileOpe = groupFileOpe;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivVideoCtrl = ivVideoCtrl;
    this.llDelete = llDelete;
    this.llOpe = llOpe;
    this.llRepost = llRepost;
    this.llShare = llShare;
    this.pager = pager;
    this.textureView = textureView;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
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
  public static FragmentFileDetailsBinding bind(@NonNull View rootView) {
    ConstraintLayout clTitle = RequiredViews.find(rootView, R.id.cl_title);
    Group groupFileOpe = RequiredViews.find(rootView, R.id.group_file_ope);
    ImageView ivBack = RequiredViews.find(rootView, R.id.iv_back);
    ImageView ivCover = RequiredViews.find(rootView, R.id.iv_cover);
    ImageView ivDelete = RequiredViews.find(rootView, R.id.iv_delete);
    ImageView ivVideoCtrl = RequiredViews.find(rootView, R.id.iv_video_ctrl);
    LinearLayout llDelete = RequiredViews.find(rootView, R.id.ll_delete);
    LinearLayout llOpe = RequiredViews.find(rootView, R.id.ll_ope);
    LinearLayout llRepost = RequiredViews.find(rootView, R.id.ll_repost);
    LinearLayout llShare = RequiredViews.find(rootView, R.id.ll_share);
    RecyclerView pager = RequiredViews.find(rootView, R.id.pager);
    ExoPlayerTextureView textureView = RequiredViews.find(rootView, R.id.texture_view);
    TextView tvDelete = RequiredViews.find(rootView, R.id.tv_delete);
    TextView tvTitle = RequiredViews.find(rootView, R.id.tv_title);
    NativeBannerView viewAd = RequiredViews.find(rootView, R.id.view_ad);
    return new FragmentFileDetailsBinding((ConstraintLayout) rootView, clTitle, groupFileOpe, ivBack, ivCover, ivDelete, ivVideoCtrl, llDelete, llOpe, llRepost, llShare, pager, textureView, tvDelete, tvTitle, viewAd);
  }
}
