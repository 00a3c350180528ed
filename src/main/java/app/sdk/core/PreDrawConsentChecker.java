/*
 * Runs once, just before an activity's first draw, to decide whether the consent host can go ahead
 * at once or the UMP consent info must be refreshed first. If initialization has already begun, it
 * calls onConsentReady. If settings are disabled or consent is not required, only the first
 * claimant of consentFlowStarted calls it. Otherwise it requests a consent info update and
 * continues startup through loadConsentThenInit.
 */
package app.sdk.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import appbase.AppConfig;

import checks.ConsentChecks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import crypto.Decryptor;

import results.ResultListener;

import ui.ConsentHostActivity;

public final class PreDrawConsentChecker implements ViewTreeObserver.OnPreDrawListener {
    public final Activity activity;
    public final View view;

    public PreDrawConsentChecker(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so later frames do not repeat the check; every path returns false, which
        // cancels this one draw pass.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        SdkManager manager = SdkManager.INSTANCE;
        manager.requireSettings();
        // AppOpenLifecycleObserver registers this checker only for ConsentHostActivity instances,
        // and the casts below rely on that.
        if (manager.initStarted.get()) {
            ((ConsentHostActivity) this.activity).onConsentReady();
        } else if (!manager.getSettings().enabled) {
            // getAndSet lets only the first caller signal readiness; later callers leave it to the
            // flow already running.
            if (!manager.consentFlowStarted.getAndSet(true)) {
                ((ConsentHostActivity) this.activity).onConsentReady();
            }
        } else if (!ConsentChecks.isRequired(this.activity)) {
            manager.getSettings().getClass();
            if (!manager.consentFlowStarted.getAndSet(true)) {
                ((ConsentHostActivity) this.activity).onConsentReady();
            }
        } else {
            AppConfig appConfig = manager.requestConfig;
            ResultListener resultListener = manager.callback;
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(appConfig.getApplicationContext());
            Activity activity = this.activity;
            if (activity != null && (activity instanceof ConsentHostActivity)) {
                manager.getSettings().getClass();
                // The parameters mark the user as not under the age of consent.
                ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                try {
                    Decryptor.decode(new byte[]{},
                            new byte[]{});
                    consentInformation.requestConsentInfoUpdate(this.activity, parameters, new ConsentUpdateSuccessListener(manager, activity, resultListener, 5), new ConsentUpdateFailureListener(manager, activity, resultListener, 5));
                }  catch (Exception e) {
                    // If the request throws, startup still continues, and the method returns
                    // early, skipping the canRequestAds check below.
                    manager.loadConsentThenInit(manager.requestConfig, this.activity, resultListener);
                    e.printStackTrace();
                    return false;
                }
            }
            // Read without waiting for the async update, so it reflects whatever consent state is
            // already stored.
            if (consentInformation.canRequestAds()) {
                manager.loadConsentThenInit(manager.requestConfig, this.activity, resultListener);
            }
        }
        return false;
    }
}
