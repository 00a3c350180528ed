/*
 * Keeps one shared manager that loads interstitials per slot, stores each loaded ad in a map keyed
 * by slot, and gives each ad out once when shown. A load sets the slot's state to 0, then 1 on
 * success or 2 on failure, and a show sets it to -1. Every access to the map takes the map's lock.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdFlags;
import app.ads.base.LoadedAd;
import app.ads.base.ShowError;
import app.ads.base.ShowParams;
import app.ads.error.LoadError;
import app.ads.interstitial.events.InterstitialShowCallback;
import app.sdk.core.AdSlot;
import app.sdk.core.SdkManager;
import interstitial.AdUnitSettings;

/** Loads interstitials per slot, keeps the loaded ones and shows them. */
public final class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    private final Map<AdSlot, InterstitialAd> loaded = new HashMap<>();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the SDK manager's ad unit settings and does not read this manager's map.
     */
    public static AdUnitSettings getState() {
        return SdkManager.INSTANCE.getAdUnitSettings();
    }

    public void preload(Context context, AdSlot slot, InterstitialLoadHandler handler) {
        // A slot that already holds an ad gets no new request, and the handler gets no call.
        if (!isReady(slot)) {
            load(context, slot, handler);
        }
    }

    public void load(Context context, final AdSlot slot, final InterstitialLoadHandler handler) {
        // A null slot or an empty unit id fails at once with code -1, and no request starts.
        if (slot == null || TextUtils.isEmpty(slot.unitId)) {
            if (handler != null) {
                handler.onAdShowFailed(new LoadError(-1, "no ad unit"));
            }
            return;
        }
        slot.setState(0);
        InterstitialAd.load(context, slot.unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                synchronized (loaded) {
                    // A second load for the same slot replaces the stored ad under the same key.
                    loaded.put(slot, ad);
                }
                slot.setState(1);
                if (handler != null) {
                    handler.onAdLoaded(new LoadedAd<>(ad));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                slot.lastError = error.getMessage();
                slot.setState(2);
                if (handler != null) {
                    handler.onAdShowFailed(new LoadError(error.getCode(), error.getMessage()));
                }
            }
        });
    }

    public boolean isReady(AdSlot slot) {
        synchronized (loaded) {
            return slot != null && loaded.containsKey(slot);
        }
    }

    public boolean hasReadyAd() {
        synchronized (loaded) {
            return !loaded.isEmpty();
        }
    }

    /** Shows the slot's loaded ad, or tells the callback at once that there is none to show. */
    public void show(Activity activity, ShowParams params, InterstitialShowCallback callback) {
        InterstitialAd ad;
        synchronized (loaded) {
            // remove takes the ad out, so each loaded ad shows at most once. With ads disabled,
            // the map stays as it is and the callback gets a failure.
            ad = params.adSlot == null || !AdFlags.adsEnabled ? null : loaded.remove(params.adSlot);
        }
        if (ad == null) {
            callback.onAdFailedToShow(new ShowError(-1, "no ad ready"));
            return;
        }
        params.adSlot.lastShownAt = System.currentTimeMillis();
        params.adSlot.setState(-1);
        ad.show(activity);
        // onAdShowed is called as soon as ad.show returns, not from an SDK event.
        callback.onAdShowed();
    }
}
