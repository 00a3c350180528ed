/*
 * Turns interstitial load results into LoadListener calls. A successful load becomes onLoaded with
 * an AdLoadCallbackWrapper around an AnalyticsTracker made with the no-argument constructor. A
 * failure arriving through onAdShowFailed becomes onLoadFailed with the same LoadError. A null
 * callback silently drops both outcomes.
 */
package app.ads.fullscreen;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.base.LoadListener;
import app.ads.base.LoadedAd;
import app.ads.error.LoadError;
import app.ads.interstitial.InterstitialLoadHandler;
import app.ads.tracking.AnalyticsTracker;

public final class InterstitialLoadCallback extends InterstitialLoadHandler {
    public final LoadListener callback;
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager, LoadListener loadListener) {
        this.manager = adManager;
        this.callback = loadListener;
    }

    @Override
    public final void onAdLoaded(LoadedAd<InterstitialAd> loadedAd) {
        InterstitialAd ad = loadedAd.ad;
        AnalyticsTracker internalAd = new AnalyticsTracker();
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
