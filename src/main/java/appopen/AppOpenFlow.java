/*
 * Asks the shared AppOpenManager to preload an app-open ad for the given slot, with no callback.
 */
package appopen;

import android.content.Context;

import app.ads.appopen.AppOpenManager;
import app.sdk.core.AdSlot;

public final class AppOpenFlow {
    public static final AppOpenFlow instance = new AppOpenFlow();

    public void load(Context context, AdSlot slot) {
        AppOpenManager.instance.preload(context, slot, null);
    }
}
