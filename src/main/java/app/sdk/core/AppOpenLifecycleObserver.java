/*
 * Watches activity lifecycle events and triggers an AdController load when an AdHostActivity
 * resumes, with a gap between triggers that grows each time. createdActivityCount tracks live
 * activities and resets the gap multiplier when the last one is destroyed. ConsentHostActivity
 * instances get a one-time pre-draw consent check. Every resume calls requireSettings, so
 * SdkManager's configuration must be set before any activity resumes.
 */
package app.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lifecycle.ActivityCallbacks;

import checks.ActivityChecks;

import interstitial.AdController;
import interstitial.AdHostActivity;

import ui.ConsentHostActivity;

public final class AppOpenLifecycleObserver implements ActivityCallbacks {
    public int createdActivityCount = 0;
    public int intervalMultiplier = 1;
    public long lastAdShownAt = 0L;

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Registers the checker on the root view so it runs before the first draw; the checker
        // removes itself on its first call.
        if (activity != null && (activity instanceof ConsentHostActivity)) {
            View decorView = activity.getWindow().getDecorView().getRootView();
            decorView.getViewTreeObserver().addOnPreDrawListener(new PreDrawConsentChecker(decorView, activity));
        }
        this.createdActivityCount++;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        int remaining = this.createdActivityCount - 1;
        this.createdActivityCount = remaining;
        // Once every activity is gone, the gap falls back to 30 seconds for the next session.
        if (remaining <= 0) {
            this.intervalMultiplier = 1;
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        SdkManager.INSTANCE.requireSettings();
        if (activity instanceof AdHostActivity) {
            // each triggered load adds another 30 seconds to the minimum gap
            if (System.currentTimeMillis() - this.lastAdShownAt > this.intervalMultiplier * 30000) {
                AdController.getInstance().getClass();
                // Activity classes listed in excludedActivities never trigger a load.
                if (!AdController.getSettings().excludedActivities.contains(activity.getClass())) {
                    AdController.getInstance().getClass();
                    boolean slotReady = false;
                    // A null slot counts as not ready, so no load is triggered.
                    if (AdController.getSettings().adSlot != null && AdController.getSettings().adSlot.isReadyToShow()) {
                        slotReady = true;
                    } else {
                        AdController.getSettings().getClass();
                    }
                    if (slotReady && ActivityChecks.isShowable(activity)) {
                        // The timestamp and multiplier are updated before loading, so the next gap
                        // counts from this trigger even if the load fails.
                        this.lastAdShownAt = System.currentTimeMillis();
                        this.intervalMultiplier++;
                        AdController controller = AdController.getInstance();
                        Context applicationContext = activity.getApplicationContext();
                        // The load runs under controller.lock and so cannot overlap other code
                        // that holds that lock.
                        synchronized (controller.lock) {
                            controller.load(applicationContext, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }
}
