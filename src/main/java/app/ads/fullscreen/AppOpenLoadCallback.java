/*
 * Turns app-open load results into LoadListener calls. A successful load becomes onLoaded with an
 * AdLoadCallbackWrapper around a new AnalyticsTracker built with 0. A failure arriving through
 * onAdShowFailed becomes onLoadFailed with the same LoadError. A null callback silently drops both
 * outcomes.
 */
package app.ads.fullscreen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.appopen.AppOpenLoadHandler;
import app.ads.base.LoadListener;
import app.ads.base.LoadedAd;
import app.ads.error.LoadError;
import app.ads.tracking.AnalyticsTracker;

public final class AppOpenLoadCallback extends AppOpenLoadHandler {
    public final LoadListener callback;
    public final AdManager manager;

    public AppOpenLoadCallback(AdManager adManager, LoadListener loadListener) {
        this.manager = adManager;
        this.callback = loadListener;
    }

    @Override
    public final void onAdLoaded(LoadedAd<AppOpenAd> loadedAd) {
        AppOpenAd ad = loadedAd.ad;
        AnalyticsTracker internalAd = new AnalyticsTracker(0);
        // Dereferences the manager, so a null manager throws NullPointerException here, before any
        // wrapper reaches the listener.
        this.manager.getClass();
        AdLoadCallbackWrapper adLoadCallbackWrapper = new AdLoadCallbackWrapper(internalAd);
        LoadListener loadListener = this.callback;
        if (loadListener != null) {
            loadListener.onLoaded(adLoadCallbackWrapper);
        }
    }

    @Override
    public final void onAdShowFailed(LoadError loadError) {
        LoadListener loadListener = this.callback;
        if (loadListener != null) {
            loadListener.onLoadFailed(loadError);
        }
    }
}
