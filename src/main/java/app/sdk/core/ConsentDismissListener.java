/*
 * Resumes SDK startup after the consent form is dismissed, by calling
 * SdkManager.loadConsentThenInit with the stored activity and callback.
 */
package app.sdk.core;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import results.ResultListener;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ResultListener callback;
    public final SdkManager sdkManager;
    public ConsentDismissListener(SdkManager sdkManager, Activity activity, ResultListener resultListener) {
        this.sdkManager = sdkManager;
        this.activity = activity;
        this.callback = resultListener;
    }
    @Override 
    public final void onConsentFormDismissed(FormError formError) {
        // Reads requestConfig at dismissal time, not at construction, and ignores formError, so
        // startup continues whether or not the form closed with an error.
        SdkManager sdkManager = this.sdkManager;
        sdkManager.loadConsentThenInit(sdkManager.requestConfig, this.activity, this.callback);
    }
}
