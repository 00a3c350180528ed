/*
 * Holds typed references to one screen's many views, with ads, groups and a search field among
 * them, for code that drives that screen. No inflate or bind is offered, so whoever creates it
 * must find every view and pass it in the constructor's order. getRoot then returns the first
 * argument. Every field is final and takes the same-named parameter once, so the binding cannot be
 * repointed after construction.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.MainFunctionView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. contentLayout is also a ConstraintLayout, so passing the two
   * in swapped order compiles and makes getRoot return the other layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final ConstraintLayout layoutEight;

  /**
   * functionOne to functionFour are the app's MainFunctionView and are interleaved with the
   * numbered layouts in the constructor. A function view cannot land in a layout slot, but two
   * layouts can trade places without a compile error.
   */
  @NonNull
  public final MainFunctionView functionOne;

  @NonNull
  public final ConstraintLayout layoutNine;

  @NonNull
  public final MainFunctionView functionTwo;

  @NonNull
  public final ConstraintLayout layoutTen;

  @NonNull
  public final MainFunctionView functionThree;

  @NonNull
  public final ConstraintLayout layoutEleven;

  @NonNull
  public final ConstraintLayout layoutTwelve;

  @NonNull
  public final MainFunctionView functionFour;

  @NonNull
  public final ConstraintLayout layoutThirteen;

  @NonNull
  public final ConstraintLayout layoutFourteen;

  @NonNull
  public final ConstraintLayout layoutFifteen;

  @NonNull
  public final ConstraintLayout layoutSixteen;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout frameOne;

  /**
   * groupOne to groupFour are ConstraintLayout Groups. A visibility set on a Group is applied to
   * every view it references, so one call can show or hide several views of this screen at once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  /**
   * ImageButton extends ImageView, so an image button handed to an imageX parameter compiles,
   * while a plain ImageView handed to a buttonX parameter does not. The constructor interleaves
   * both kinds from buttonOne to buttonSix.
   */
  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final ImageButton buttonFive;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageButton buttonSix;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final ImageView imageTwelve;

  @NonNull
  public final ImageView imageThirteen;

  @NonNull
  public final ImageView imageFourteen;

  @NonNull
  public final ImageView imageFifteen;

  @NonNull
  public final ImageView imageSixteen;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * viewOne to viewSix are typed as plain View, so any view at all is accepted there. The compiler
   * catches no ordering slip among them or against a neighbouring argument.
   */
  @NonNull
  public final View viewOne;

  /**
   * bannerAd and bannerAdTwo share the NativeBannerProvider type, so only constructor order
   * decides which ad view each name refers to.
   */
  @NonNull
  public final NativeBannerProvider bannerAd;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @NonNull
  public final NativeBannerProvider bannerAdTwo;

  /**
   * Each argument is matched to its field only by position, and several runs of parameters share a
   * type, so a hand-written call must follow this list exactly. The text views textOne to
   * textEleven, split into two runs, are the longest such stretch.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutFour,
      @NonNull ConstraintLayout layoutFive, @NonNull ConstraintLayout layoutSix,
      @NonNull ConstraintLayout layoutSeven, @NonNull ConstraintLayout layoutEight,
      @NonNull MainFunctionView functionOne, @NonNull ConstraintLayout layoutNine,
      @NonNull MainFunctionView functionTwo, @NonNull ConstraintLayout layoutTen,
      @NonNull MainFunctionView functionThree, @NonNull ConstraintLayout layoutEleven,
      @NonNull ConstraintLayout layoutTwelve, @NonNull MainFunctionView functionFour,
      @NonNull ConstraintLayout layoutThirteen, @NonNull ConstraintLayout layoutFourteen,
      @NonNull ConstraintLayout layoutFifteen, @NonNull ConstraintLayout layoutSixteen,
      @NonNull AppCompatEditText searchInput, @NonNull FrameLayout frameOne,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull Group groupFour, @NonNull ImageButton buttonOne, @NonNull ImageButton buttonTwo,
      @NonNull ImageView imageSeven, @NonNull ImageButton buttonThree,
      @NonNull ImageButton buttonFour, @NonNull ImageButton buttonFive,
      @NonNull ImageView imageEight, @NonNull ImageButton buttonSix, @NonNull ImageView imageNine,
      @NonNull ImageView imageTen, @NonNull FrameLayout frameTwo,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageEleven,
      @NonNull ImageView imageTwelve, @NonNull ImageView imageThirteen,
      @NonNull ImageView imageFourteen, @NonNull ImageView imageFifteen,
      @NonNull ImageView imageSixteen, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull View viewOne,
      @NonNull NativeBannerProvider bannerAd, @NonNull View viewTwo, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull TextView textEleven, @NonNull View viewThree, @NonNull View viewFour,
      @NonNull View viewFive, @NonNull View viewSix, @NonNull NativeBannerProvider bannerAdTwo) {
    // Each line copies one parameter into the final field of the same name. Unlike the main
    // activity binding, no field here is a second name for another. Two fields share a view only
    // if the caller passed the same view twice.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.checkBox = checkBox;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.functionOne = functionOne;
    this.layoutNine = layoutNine;
    this.functionTwo = functionTwo;
    this.layoutTen = layoutTen;
    this.functionThree = functionThree;
    this.layoutEleven = layoutEleven;
    this.layoutTwelve = layoutTwelve;
    this.functionFour = functionFour;
    this.layoutThirteen = layoutThirteen;
    this.layoutFourteen = layoutFourteen;
    this.layoutFifteen = layoutFifteen;
    this.layoutSixteen = layoutSixteen;
    this.searchInput = searchInput;
    this.frameOne = frameOne;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageSeven = imageSeven;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.imageEight = imageEight;
    this.buttonSix = buttonSix;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.frameTwo = frameTwo;
    this.animationView = animationView;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.imageSixteen = imageSixteen;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.viewOne = viewOne;
    this.bannerAd = bannerAd;
    this.viewTwo = viewTwo;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.bannerAdTwo = bannerAdTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
