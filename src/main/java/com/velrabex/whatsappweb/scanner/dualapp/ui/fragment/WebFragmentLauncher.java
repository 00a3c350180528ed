/*
 * Implements WebFragment's back callback: launchWeb() starts the activity class chosen at
 * construction from the stored fragment for a result, using the stored context and request code.
 * The result therefore returns to that fragment's onActivityResult under that code.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class WebFragmentLauncher implements WebFragment.OnBackCallback {
    public final FragmentActivity activity;
    public final Class<? extends Activity> targetActivity;
    public final int requestCode;
    public final WebFragment fragment;

    public WebFragmentLauncher(WebFragment fragment, FragmentActivity activity, Class<? extends Activity> activityClass, int requestCode) {
        this.fragment = fragment;
        this.activity = activity;
        this.targetActivity = activityClass;
        this.requestCode = requestCode;
    }

    @Override
    public final void launchWeb() {
        // An explicit intent, so only the given activity class can receive it.
        fragment.startActivityForResult(new Intent(activity, targetActivity), requestCode);
    }
}
