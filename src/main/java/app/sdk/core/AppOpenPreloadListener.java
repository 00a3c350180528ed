/*
 * Keeps the manager and context from construction so that the result callback can start the
 * app-open load.
 */
package app.sdk.core;

import android.app.Activity;
import android.content.Context;

import appopen.AppOpenFlow;
import results.ResultListener;

/** Once the ad SDK has started, loads the app-open ad. */
public final class AppOpenPreloadListener implements ResultListener {
    public final SdkManager manager;
    public final Context context;

    public AppOpenPreloadListener(SdkManager manager, Activity activity, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        // The result is ignored, and the placement is read from the manager's settings when the
        // callback runs, not when the listener is built.
        AppOpenFlow.instance.load(context, manager.getSettings().appOpenConfig.placement);
    }
}
