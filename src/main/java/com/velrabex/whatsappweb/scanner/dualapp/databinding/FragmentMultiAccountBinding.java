/*
 * Inflates the accounts page and exposes its five AccountView rows and the add button. inflate
 * builds the layout with no parent and passes it to bind. bind looks up each id, casts the root to
 * NestedScrollView and builds the binding.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ui.view.AccountView;
import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class FragmentMultiAccountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AccountView accountOne;

  @NonNull
  public final AccountView accountTwo;

  @NonNull
  public final AccountView accountThree;

  @NonNull
  public final AccountView accountFour;

  @NonNull
  public final AccountView accountFive;

  /**
   * addAccount is typed as plain View, so any widget under add_account is accepted. Only View
   * methods such as click listeners and visibility are reachable through this field.
   */
  @NonNull
  public final View addAccount;

  /**
   * The five AccountView parameters share one type, so swapping two compiles and points each field
   * at another row. bind passes them in order, one to five.
   */
  public FragmentMultiAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountView accountOne, @NonNull AccountView accountTwo,
      @NonNull AccountView accountThree, @NonNull AccountView accountFour,
      @NonNull AccountView accountFive, @NonNull View addAccount) {
    this.rootView = rootView;
    this.accountOne = accountOne;
    this.accountTwo = accountTwo;
    this.accountThree = accountThree;
    this.accountFour = accountFour;
    this.accountFive = accountFive;
    this.addAccount = addAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the scroll view unattached until the caller places getRoot.
    return bind(inflater.inflate(R.layout.fragment_multi_account, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentMultiAccountBinding bind(@NonNull View rootView) {
    AccountView accountOne = RequiredViews.find(rootView, R.id.account_one);
    AccountView accountTwo = RequiredViews.find(rootView, R.id.account_two);
    AccountView accountThree = RequiredViews.find(rootView, R.id.account_three);
    AccountView accountFour = RequiredViews.find(rootView, R.id.account_four);
    AccountView accountFive = RequiredViews.find(rootView, R.id.account_five);
    View addAccount = RequiredViews.find(rootView, R.id.add_account);
    return new FragmentMultiAccountBinding((NestedScrollView) rootView, accountOne, accountTwo, accountThree, accountFour, accountFive, addAccount);
  }
}
