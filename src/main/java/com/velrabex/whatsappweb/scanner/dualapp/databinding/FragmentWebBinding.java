/*
 * Holds direct references to every view of the web chat layout: the numbered account rows and
 * labels, the toolbar and its icons, the progress bar, the scroll view and the content frame. bind
 * finds each view by id and gathers the fifteen toolbar icons into one array in a fixed order. It
 * passes everything to the constructor, which spreads the array back into named fields. Both
 * inflate methods end in bind, and the three-argument one lets a container supply the parent. All
 * fields are final, so a binding stays tied to the tree it was bound to.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The web chat page: the toolbar, the page's progress, the web content and the account list.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clAccount1;

  @NonNull
  public final ConstraintLayout clAccount2;

  @NonNull
  public final ConstraintLayout clAccount3;

  @NonNull
  public final ConstraintLayout clAccount4;

  @NonNull
  public final ConstraintLayout clAccount5;

  @NonNull
  public final ConstraintLayout clAccount6;

  /**
   * Typed as TextView even though its name matches the ConstraintLayout rows; bind declares it the
   * same way.
   */
  @NonNull
  public final TextView clAddAccount;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fullscreenBar;

  @NonNull
  public final ImageView fullscreenImage;

  /**
   * Same object as rootView, because bind passes the cast root for both; a change made through one
   * shows on the other.
   */
  @NonNull
  public final ConstraintLayout layoutW;

  @NonNull
  public final ImageView normalLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvAccount;

  /**
   * There are five numbered labels here against six numbered rows above; no tvAccount6 field
   * exists.
   */
  @NonNull
  public final TextView tvAccount1;

  @NonNull
  public final TextView tvAccount2;

  @NonNull
  public final TextView tvAccount3;

  @NonNull
  public final TextView tvAccount4;

  @NonNull
  public final TextView tvAccount5;

  @NonNull
  public final TextView tvTitle;

  /**
   * This icon and every icon field below are filled from the toolbarIcons array by position, not
   * looked up one by one.
   */
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivDirectChat;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivStatusSaver;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivSavedFiles;

  @NonNull
  public final ImageView ivReferral;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivOpenLink;

  @NonNull
  public final ImageView ivOpenSecondary;

  @NonNull
  public final ImageView ivReferralHome;

  /**
   * toolbarIcons must hold at least fifteen ImageViews in the order bind builds them. A shorter
   * array throws ArrayIndexOutOfBoundsException, and a reordered one quietly ties the wrong icon
   * to each field.
   */
  public FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clAccount1,
      @NonNull ConstraintLayout clAccount2,
      @NonNull ConstraintLayout clAccount3,
      @NonNull ConstraintLayout clAccount4,
      @NonNull ConstraintLayout clAccount5,
      @NonNull ConstraintLayout clAccount6,
      @NonNull TextView clAddAccount,
      @NonNull FrameLayout contentLayout,
      @NonNull View fullscreenBar,
      @NonNull ImageView fullscreenImage,
      @NonNull ConstraintLayout layoutW,
      @NonNull ImageView normalLayout,
      @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvAccount,
      @NonNull TextView tvAccount1,
      @NonNull TextView tvAccount2,
      @NonNull TextView tvAccount3,
      @NonNull TextView tvAccount4,
      @NonNull TextView tvAccount5,
      @NonNull TextView tvTitle,
      @NonNull ImageView[] toolbarIcons) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clAccount1 = clAccount1;
    this.clAccount2 = clAccount2;
    this.clAccount3 = clAccount3;
    this.clAccount4 = clAccount4;
    this.clAccount5 = clAccount5;
    this.clAccount6 = clAccount6;
    this.clAddAccount = clAddAccount;
    this.contentLayout = contentLayout;
    this.fullscreenBar = fullscreenBar;
    this.fullscreenImage = fullscreenImage;
    this.layoutW = layoutW;
    this.normalLayout = normalLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvAccount = tvAccount;
    this.tvAccount1 = tvAccount1;
    this.tvAccount2 = tvAccount2;
    this.tvAccount3 = tvAccount3;
    this.tvAccount4 = tvAccount4;
    this.tvAccount5 = tvAccount5;
    this.tvTitle = tvTitle;
    // Indexes 0 to 14 follow the id order in bind. For example, index 7 is the view found by
    // R.id.iv_status_saver and index 14 is the one found by R.id.iv_referral_home.
    this.ivGuide = toolbarIcons[0];
    this.ivRotate = toolbarIcons[1];
    this.ivFullscreen = toolbarIcons[2];
    this.ivMore = toolbarIcons[3];
    this.ivDirectChat = toolbarIcons[4];
    this.ivDocuments = toolbarIcons[5];
    this.ivExit = toolbarIcons[6];
    this.ivStatusSaver = toolbarIcons[7];
    this.ivDownloadStatus = toolbarIcons[8];
    this.ivSavedFiles = toolbarIcons[9];
    this.ivReferral = toolbarIcons[10];
    this.ivSearch = toolbarIcons[11];
    this.ivOpenLink = toolbarIcons[12];
    this.ivOpenSecondary = toolbarIcons[13];
    // Elements past index 14, if any, are not read.
    this.ivReferralHome = toolbarIcons[14];
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached. With a non-null parent, the inflater still builds layout params
    // for the root from its layout_ attributes before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // When attachToParent is true, parent must be non-null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Lookups run one after another, so the first missing id stops binding with its exception and
    // no partly filled binding is returned.
    CheckBox checkBox = RequiredViews.find(rootView, R.id.check_box);
    ConstraintLayout clAccount1 = RequiredViews.find(rootView, R.id.cl_account1);
    ConstraintLayout clAccount2 = RequiredViews.find(rootView, R.id.cl_account2);
    ConstraintLayout clAccount3 = RequiredViews.find(rootView, R.id.cl_account3);
    ConstraintLayout clAccount4 = RequiredViews.find(rootView, R.id.cl_account4);
    ConstraintLayout clAccount5 = RequiredViews.find(rootView, R.id.cl_account5);
    ConstraintLayout clAccount6 = RequiredViews.find(rootView, R.id.cl_account6);
    TextView clAddAccount = RequiredViews.find(rootView, R.id.cl_add_account);
    FrameLayout contentLayout = RequiredViews.find(rootView, R.id.content_layout);
    View fullscreenBar = RequiredViews.find(rootView, R.id.fullscreen_bar);
    ImageView fullscreenImage = RequiredViews.find(rootView, R.id.fullscreen_image);
    ImageView normalLayout = RequiredViews.find(rootView, R.id.normal_layout);
    ProgressBar progressBar = RequiredViews.find(rootView, R.id.progress_bar);
    NestedScrollView scrollView = RequiredViews.find(rootView, R.id.scroll_view);
    ConstraintLayout toolbarLayout = RequiredViews.find(rootView, R.id.toolbar_layout);
    TextView tvAccount = RequiredViews.find(rootView, R.id.tv_account);
    TextView tvAccount1 = RequiredViews.find(rootView, R.id.tv_account1);
    TextView tvAccount2 = RequiredViews.find(rootView, R.id.tv_account2);
    TextView tvAccount3 = RequiredViews.find(rootView, R.id.tv_account3);
    TextView tvAccount4 = RequiredViews.find(rootView, R.id.tv_account4);
    TextView tvAccount5 = RequiredViews.find(rootView, R.id.tv_account5);
    TextView tvTitle = RequiredViews.find(rootView, R.id.tv_title);
    // The order in this array sets the index each icon field reads in the constructor. Add or move
    // an icon only together with the matching constructor line.
    ImageView[] toolbarIcons = {
        RequiredViews.find(rootView, R.id.iv_guide),
        RequiredViews.find(rootView, R.id.iv_rotate),
        RequiredViews.find(rootView, R.id.iv_fullscreen),
        RequiredViews.find(rootView, R.id.iv_more),
        RequiredViews.find(rootView, R.id.iv_direct_chat),
        RequiredViews.find(rootView, R.id.iv_documents),
        RequiredViews.find(rootView, R.id.iv_exit),
        RequiredViews.find(rootView, R.id.iv_status_saver),
        RequiredViews.find(rootView, R.id.iv_download_status),
        RequiredViews.find(rootView, R.id.iv_saved_files),
        RequiredViews.find(rootView, R.id.iv_referral),
        RequiredViews.find(rootView, R.id.iv_search),
        RequiredViews.find(rootView, R.id.iv_open_link),
        RequiredViews.find(rootView, R.id.iv_open_secondary),
        RequiredViews.find(rootView, R.id.iv_referral_home)
    };
    // layoutW is not looked up by id; it is the cast root passed a second time, right after
    // fullscreenImage.
    return new FragmentWebBinding((ConstraintLayout) rootView, checkBox, clAccount1, clAccount2, clAccount3, clAccount4, clAccount5, clAccount6, clAddAccount, contentLayout, fullscreenBar, fullscreenImage, (ConstraintLayout) rootView, normalLayout, progressBar, scrollView, toolbarLayout, tvAccount, tvAccount1, tvAccount2, tvAccount3, tvAccount4, tvAccount5, tvTitle, toolbarIcons);
  }
}
