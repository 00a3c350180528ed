/*
 * Inflates the image list page and keeps its root and its list. inflate builds the layout
 * unattached, finds the child with id rv through ViewBindings.findChildViewById and wraps both.
 * The root is stored twice, as rootView and as rootLayout.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  /** The root again, under the name the documents page reads for its light or dark state. */
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.rootLayout = rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_image, null, false);
    // findChildViewById returns null when the child is absent. The next lines turn that into an
    // exception rather than leaving a null field.
    RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv);
    if (imageList == null) {
      // getResourceName gives the full name in the form package:id/rv, so the message says exactly
      // which view the layout lacks.
      String missingId = root.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentImageBinding((ConstraintLayout) root, imageList);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
