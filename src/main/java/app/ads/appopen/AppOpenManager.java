/*
 * App-open ads are loaded per slot through AppOpenAd.load and kept in a map until show takes one
 * out, so each loaded ad is shown at most once. The slot's state follows the ad: 0 while loading,
 * 1 once loaded, 2 on failure and -1 after it is shown. The map is synchronized on itself because
 * load callbacks and show can run at different times.
 */
package app.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdFlags;
import app.ads.appopen.events.AppOpenShowCallback;
import app.ads.base.LoadedAd;
import app.ads.base.ShowError;
import app.ads.base.ShowParams;
import app.ads.error.LoadError;
import app.sdk.core.AdSlot;

/** Loads app-open ads per slot, keeps the loaded ones and shows them. */
public final class AppOpenManager {
    public static final AppOpenManager instance = new AppOpenManager();
    private final Map<AdSlot, AppOpenAd> loaded = new HashMap<>();

    /**
     * The load is skipped while an ad for the slot is already kept, so a repeated preload does not
     * replace a loaded ad.
     */
    public void preload(Context context, AdSlot slot, AppOpenLoadHandler handler) {
        if (!isReady(slot)) {
            load(context, slot, handler);
        }
    }

    public void load(Context context, final AdSlot slot, final AppOpenLoadHandler handler) {
        // A missing slot or an empty unit id fails through onAdShowFailed with code -1 instead of
        // starting a request.
        if (slot == null || TextUtils.isEmpty(slot.unitId)) {
            if (handler != null) {
                handler.onAdShowFailed(new LoadError(-1, "no ad unit"));
            }
            return;
        }
        slot.setState(0);
        AppOpenAd.load(context, slot.unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                synchronized (loaded) {
                    // A later successful load for the same slot replaces the ad kept earlier.
                    loaded.put(slot, ad);
                }
                slot.setState(1);
                if (handler != null) {
                    handler.onAdLoaded(new LoadedAd<>(ad));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The message is kept on the slot and is also passed to the handler along with the
                // SDK's error code.
                slot.lastError = error.getMessage();
                slot.setState(2);
                if (handler != null) {
                    handler.onAdShowFailed(new LoadError(error.getCode(), error.getMessage()));
                }
            }
        });
    }

    /**
     * Ready means an ad is held in the map; a null slot is never ready.
     */
    public boolean isReady(AdSlot slot) {
        synchronized (loaded) {
            return slot != null && loaded.containsKey(slot);
        }
    }

    /** Shows the slot's loaded ad, or tells the callback at once that there is none to show. */
    public void show(Activity activity, ShowParams params, AppOpenShowCallback callback) {
        AppOpenAd ad;
        synchronized (loaded) {
            // The ad is taken out while the map's lock is held, so two shows of one slot cannot
            // both get it; when AdFlags.adsEnabled is false the kept ad stays in the map for a
            // later show.
            ad = params.adSlot == null || !AdFlags.adsEnabled ? null : loaded.remove(params.adSlot);
        }
        if (ad == null) {
            callback.onAdFailedToShow(new ShowError(-1, "no ad ready"));
            return;
        }
        // The show time is recorded and the slot returns to state -1 before the ad appears.
        params.adSlot.lastShownAt = System.currentTimeMillis();
        params.adSlot.setState(-1);
        ad.show(activity);
        // The callback hears onAdShowed as soon as show has been called on the ad.
        callback.onAdShowed();
    }
}
