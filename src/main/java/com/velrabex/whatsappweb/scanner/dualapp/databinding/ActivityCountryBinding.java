package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The country picker with its search bar; CountryActivity builds it after its own lookups.
 */
public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView countryRv;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchIcon;

  /** The search bar under the name the focus listener reads: selected while it has focus. */
  @NonNull
  public final EditText searchContainer;

  public ActivityCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull RecyclerView countryRv,
      @NonNull EditText searchBar,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countryRv = countryRv;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.searchContainer = searchBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
