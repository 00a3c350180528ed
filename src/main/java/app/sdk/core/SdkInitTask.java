/*
 * Wraps one SdkManager.initialize call and its arguments so that it can be queued as a Runnable.
 */
package app.sdk.core;

import android.app.Activity;

import appbase.AppConfig;
import results.ResultListener;

/** Runs SdkManager.initialize off the caller's thread. */
public final class SdkInitTask implements Runnable {
    public final SdkManager manager;
    public final AppConfig appConfig;
    public final Activity activity;
    public final ResultListener listener;

    public SdkInitTask(SdkManager manager, AppConfig appConfig, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.appConfig = appConfig;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The arguments were captured at construction, so a task that runs later initializes with
        // the config, activity and listener that were passed then.
        manager.initialize(appConfig, activity, listener);
    }
}
