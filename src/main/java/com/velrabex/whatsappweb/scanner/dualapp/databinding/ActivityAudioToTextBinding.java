/*
 * Keeps direct references to the views of the audio to text layout, so the screen can reach each
 * one without searching the view tree again. An instance comes from inflate, which builds the
 * layout and hands its top view to bind, or from bind on a tree already inflated. bind looks up
 * each child by id and passes them all to the constructor, which only stores them.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider;
import com.whatscan.web.scanner.dual.app.velrabex.R;

/**
 * The audio to text tool: speech goes into the editor, which can be copied or cleared.
 */
public final class ActivityAudioToTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView copy;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView speakLog;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final NativeBannerProvider viewAd;

  /**
   * Stores each view as given and checks nothing, since the annotations are not enforced at run
   * time. The caller must pass views that sit inside rootView, or reads through the fields will
   * reach views outside this screen.
   */
  public ActivityAudioToTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView clear,
      @NonNull TextView copy,
      @NonNull EditText editText,
      @NonNull ImageView speakLog,
      @NonNull TextView textCount,
      @NonNull NativeBannerProvider viewAd) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.copy = copy;
    this.editText = editText;
    this.speakLog = speakLog;
    this.textCount = textCount;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and the false flag leave the new tree detached, so the caller must still add
    // getRoot() to a window or parent, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_audio_to_text, null, false));
  }

  /**
   * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
   */
  @NonNull
  public static ActivityAudioToTextBinding bind(@NonNull View rootView) {
    ImageView back = RequiredViews.find(rootView, R.id.back);
    TextView clear = RequiredViews.find(rootView, R.id.clear);
    TextView copy = RequiredViews.find(rootView, R.id.copy);
    EditText editText = RequiredViews.find(rootView, R.id.edit_text);
    ImageView speakLog = RequiredViews.find(rootView, R.id.speak_log);
    TextView textCount = RequiredViews.find(rootView, R.id.text_count);
    NativeBannerProvider viewAd = RequiredViews.find(rootView, R.id.view_ad);
    // The cast requires the layout's top view to be a LinearLayout; any other root type throws a
    // ClassCastException here, and only after every lookup above has passed.
    return new ActivityAudioToTextBinding((LinearLayout) rootView, back, clear, copy, editText, speakLog, textCount, viewAd);
  }
}
