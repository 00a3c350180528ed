/*
 * Binds an already inflated dialog layout. bind resolves the two image ids and five text ids under
 * the given root, casts that root to LinearLayout and passes them all to the constructor, which
 * stores each in a final field. There is no inflate method, so the caller inflates the layout
 * itself and hands its root to bind.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The how-to dialog: two steps with pictures, open and OK.
 */
public final class DialogCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOpen;

  /**
   * title, tv1, tv3, tvOk and tvOpen are all TextView, so only their position ties each argument
   * to its field. Swapping tvOk and tvOpen compiles and swaps both click targets.
   */
  public DialogCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull TextView title,
      @NonNull TextView tv1,
      @NonNull TextView tv3,
      @NonNull TextView tvOk,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.title = title;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvOk = tvOk;
    this.tvOpen = tvOpen;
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
  public static DialogCourseBinding bind(@NonNull View rootView) {
    ImageView iv2 = RequiredViews.find(rootView, R.id.iv_2);
    ImageView iv3 = RequiredViews.find(rootView, R.id.iv_3);
    TextView title = RequiredViews.find(rootView, R.id.title);
    TextView tv1 = RequiredViews.find(rootView, R.id.tv_1);
    TextView tv3 = RequiredViews.find(rootView, R.id.tv_3);
    TextView tvOk = RequiredViews.find(rootView, R.id.tv_ok);
    TextView tvOpen = RequiredViews.find(rootView, R.id.tv_open);
    return new DialogCourseBinding((LinearLayout) rootView, iv2, iv3, title, tv1, tv3, tvOk, tvOpen);
  }
}
