package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The web mode chooser: basic or advanced, each with its introduction.
 */
public final class DialogSwitchModeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView advancedModeIntroduce;

  @NonNull
  public final TextView basicModeIntroduce;

  @NonNull
  public final ImageView chooseAdvancedMode;

  @NonNull
  public final ImageView chooseBasicMode;

  @NonNull
  public final ConstraintLayout clAdvanced;

  @NonNull
  public final ConstraintLayout clBasic;

  @NonNull
  public final ConstraintLayout clWebMode;

  /** The advanced mode mark under the name the advanced choice handler reads. */
  @NonNull
  public final ImageView advancedModeItem;

  /** The advanced mode mark under the name the basic choice handler reads. */
  @NonNull
  public final ImageView advancedModeView;

  /** The basic mode mark under the name the advanced choice handler reads. */
  @NonNull
  public final ImageView normalModeItem;

  /** The basic mode mark under the name the basic choice handler reads. */
  @NonNull
  public final ImageView basicModeView;

  public DialogSwitchModeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advancedModeIntroduce,
      @NonNull TextView basicModeIntroduce,
      @NonNull ImageView chooseAdvancedMode,
      @NonNull ImageView chooseBasicMode,
      @NonNull ConstraintLayout clAdvanced,
      @NonNull ConstraintLayout clBasic,
      @NonNull ConstraintLayout clWebMode) {
    this.rootView = rootView;
    this.advancedModeIntroduce = advancedModeIntroduce;
    this.basicModeIntroduce = basicModeIntroduce;
    this.chooseAdvancedMode = chooseAdvancedMode;
    this.chooseBasicMode = chooseBasicMode;
    this.clAdvanced = clAdvanced;
    this.clBasic = clBasic;
    this.clWebMode = clWebMode;
    this.advancedModeItem = chooseAdvancedMode;
    this.advancedModeView = chooseAdvancedMode;
    this.normalModeItem = chooseBasicMode;
    this.basicModeView = chooseBasicMode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_switch_mode, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static DialogSwitchModeBinding bind(@NonNull View rootView) {
    TextView advancedModeIntroduce = RequiredViews.find(rootView, R.id.advanced_mode_introduce);
    TextView basicModeIntroduce = RequiredViews.find(rootView, R.id.basic_mode_introduce);
    ImageView chooseAdvancedMode = RequiredViews.find(rootView, R.id.choose_advanced_mode);
    ImageView chooseBasicMode = RequiredViews.find(rootView, R.id.choose_basic_mode);
    ConstraintLayout clAdvanced = RequiredViews.find(rootView, R.id.cl_advanced);
    ConstraintLayout clBasic = RequiredViews.find(rootView, R.id.cl_basic);
    ConstraintLayout clWebMode = RequiredViews.find(rootView, R.id.cl_web_mode);
    return new DialogSwitchModeBinding((FrameLayout) rootView, advancedModeIntroduce, basicModeIntroduce, chooseAdvancedMode, chooseBasicMode, clAdvanced, clBasic, clWebMode);
  }
}
