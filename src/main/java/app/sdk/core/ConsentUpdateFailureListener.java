/*
 * Keeps the manager, activity and listener from construction so that a failed consent update can
 * retry the consent step with the same arguments.
 */
package app.sdk.core;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import results.ResultListener;

/** When the consent info can't be updated, the SDK starts anyway. */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SdkManager manager;
    public final Activity activity;
    public final ResultListener listener;

    public ConsentUpdateFailureListener(SdkManager manager, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // The FormError is not inspected; loadConsentThenInit gets the manager's own requestConfig
        // with the stored activity and listener.
        manager.loadConsentThenInit(manager.requestConfig, activity, listener);
    }
}
