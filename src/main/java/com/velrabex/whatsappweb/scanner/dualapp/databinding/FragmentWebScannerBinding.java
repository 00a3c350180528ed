/*
 * Gives the web scanner screen typed access to the 22 views of fragment_web_scanner. These are a
 * container, six numbered account rows, six numbered images and six numbered texts, an add button,
 * a Group and a login text. inflate inflates the layout without a parent and hands the root to
 * bind. bind looks up each child by id through RequiredViews.find and passes the results, with the
 * root cast to ConstraintLayout, to the constructor. The numbered fields come in three sets of
 * six, and each field is filled from the id that carries the same number.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The web scanner page: the login button, or the list of up to six accounts.
 */
public final class FragmentWebScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  /**
   * This is the first of six rows, clAccount1 to clAccount6, each resolved from R.id.cl_account
   * with the same number. clAccount, which has no number, is a separate field that comes from
   * R.id.cl_account.
   */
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
   * The field is typed as TextView even though its id is cl_add_account. The generic find is
   * assigned to a TextView local in bind, so the view in the layout must be a TextView, or that
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView clAddAccount;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the views it references
   * in the layout.
   */
  @NonNull
  public final Group groupScanner;

  /**
   * more1 to more6 and name1 to name6 use the same numbering as the account rows. Only the shared
   * number ties a name or image to a row; nothing else in this class links them.
   */
  @NonNull
  public final ImageView more1;

  @NonNull
  public final ImageView more2;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final ImageView more4;

  @NonNull
  public final ImageView more5;

  @NonNull
  public final ImageView more6;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  @NonNull
  public final TextView tvLogin;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, so a
   * swap would still compile and would bind views to the wrong fields.
   */
  public FragmentWebScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clAccount1,
      @NonNull ConstraintLayout clAccount2,
      @NonNull ConstraintLayout clAccount3,
      @NonNull ConstraintLayout clAccount4,
      @NonNull ConstraintLayout clAccount5,
      @NonNull ConstraintLayout clAccount6,
      @NonNull TextView clAddAccount,
      @NonNull Group groupScanner,
      @NonNull ImageView more1,
      @NonNull ImageView more2,
      @NonNull ImageView more3,
      @NonNull ImageView more4,
      @NonNull ImageView more5,
      @NonNull ImageView more6,
      @NonNull TextView name1,
      @NonNull TextView name2,
      @NonNull TextView name3,
      @NonNull TextView name4,
      @NonNull TextView name5,
      @NonNull TextView name6,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clAccount1 = clAccount1;
    this.clAccount2 = clAccount2;
    this.clAccount3 = clAccount3;
    this.clAccount4 = clAccount4;
    this.clAccount5 = clAccount5;
    this.clAccount6 = clAccount6;
    this.clAddAccount = clAddAccount;
    this.groupScanner = groupScanner;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.more5 = more5;
    this.more6 = more6;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from XML take effect only once a caller
    // attaches the root somewhere.
    return bind(inflater.inflate(R.layout.fragment_web_scanner, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentWebScannerBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so the exception names only
    // that view even when several views are absent.
    ConstraintLayout clAccount = RequiredViews.find(rootView, R.id.cl_account);
    ConstraintLayout clAccount1 = RequiredViews.find(rootView, R.id.cl_account1);
    ConstraintLayout clAccount2 = RequiredViews.find(rootView, R.id.cl_account2);
    ConstraintLayout clAccount3 = RequiredViews.find(rootView, R.id.cl_account3);
    ConstraintLayout clAccount4 = RequiredViews.find(rootView, R.id.cl_account4);
    ConstraintLayout clAccount5 = RequiredViews.find(rootView, R.id.cl_account5);
    ConstraintLayout clAccount6 = RequiredViews.find(rootView, R.id.cl_account6);
    TextView clAddAccount = RequiredViews.find(rootView, R.id.cl_add_account);
    Group groupScanner = RequiredViews.find(rootView, R.id.group_scanner);
    ImageView more1 = RequiredViews.find(rootView, R.id.more1);
    ImageView more2 = RequiredViews.find(rootView, R.id.more2);
    ImageView more3 = RequiredViews.find(rootView, R.id.more3);
    ImageView more4 = RequiredViews.find(rootView, R.id.more4);
    ImageView more5 = RequiredViews.find(rootView, R.id.more5);
    ImageView more6 = RequiredViews.find(rootView, R.id.more6);
    TextView name1 = RequiredViews.find(rootView, R.id.name1);
    TextView name2 = RequiredViews.find(rootView, R.id.name2);
    TextView name3 = RequiredViews.find(rootView, R.id.name3);
    TextView name4 = RequiredViews.find(rootView, R.id.name4);
    TextView name5 = RequiredViews.find(rootView, R.id.name5);
    TextView name6 = RequiredViews.find(rootView, R.id.name6);
    TextView tvLogin = RequiredViews.find(rootView, R.id.tv_login);
    // The root is cast to ConstraintLayout last. A root of any other type throws
    // ClassCastException after every child lookup has passed.
    return new FragmentWebScannerBinding((ConstraintLayout) rootView, clAccount, clAccount1, clAccount2, clAccount3, clAccount4, clAccount5, clAccount6, clAddAccount, groupScanner, more1, more2, more3, more4, more5, more6, name1, name2, name3, name4, name5, name6, tvLogin);
  }
}
