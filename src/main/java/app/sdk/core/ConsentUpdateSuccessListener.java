/*
 * Success half of the consent update callbacks: it passes the stored manager, activity and
 * listener on to a ConsentDismissListener.
 */
package app.sdk.core;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import results.ResultListener;

/** Once the consent info is updated, shows the form if one is required, then goes on. */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SdkManager manager;
    public final Activity activity;
    public final ResultListener listener;

    public ConsentUpdateSuccessListener(SdkManager manager, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // UMP shows the form only when consent is required and otherwise calls the dismiss
        // listener at once, so the ConsentDismissListener runs in both cases.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(manager, activity, listener));
    }
}
