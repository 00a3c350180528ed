/*
 * Contract for an ad type's manager: its type code and config, loading with a request and
 * callback, making a request for a slot, and checking readiness.
 */
package app.ads.base;

import android.content.Context;

import app.sdk.core.AdSlot;

public abstract class BaseAdManager {
    public abstract int getType();

    public abstract ConfigHolder getConfigHolder();

    public abstract void loadAd(Context context, LoadRequest loadRequest, LoadCallback loadCallback);

    public abstract AdRequest createRequest(AdSlot adSlot);

    public abstract boolean isReady(AdSlot adSlot);
}
