/*
 * register ties a request to a placement: it records the slot's placement, stores the request and
 * callback under that placement, makes the callback the state listener and sets the slot's pending
 * impression to false. retryLoad and loadNext both go through it, and loadNext reuses the
 * placement the slot was last registered under. releasePlacement drops a placement's callback and
 * request but leaves the slot-keyed entries. All maps are plain HashMaps with no locking.
 */
package app.ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdConfigBase;
import app.ads.AdLoadHandler;
import app.sdk.core.AdSlot;

/**
 * State of the banner and native ad loader: per slot its placement, listeners, pending
 * impression and loaded native ad; per placement its callback and request.
 */
public class AdLoaderState {
    /**
     * Settings shared by every loader.
     */
    public static final class Settings {
        // When set, results go to the callback registered for the placement instead of the
        // request's own callback.
        public boolean useRegisteredCallbacks;
        public boolean retryEnabled;

        public boolean isRetryEnabled() {
            return retryEnabled;
        }
    }

    /**
     * One Settings object shared by every instance through getSettings.
     */
    private static final Settings settings = new Settings();

    public String tag = "AdLoaderState";
    /**
     * Load progress code; AdLoadCallback treats 4 as already delivered and sets 7 when nothing
     * filled.
     */
    public int loadState;
    public final Map<AdSlot, Boolean> pendingImpressions = new HashMap<>();
    public final Map<AdSlot, NativeAd.OnNativeAdLoadedListener> nativeListeners = new HashMap<>();
    private final Map<AdSlot, AdListener> adListeners = new HashMap<>();
    private final Map<AdSlot, String> placements = new HashMap<>();
    private final Map<AdSlot, NativeAd> nativeAds = new HashMap<>();
    private final Map<String, AdLoadHandler> callbacks = new HashMap<>();
    private final Map<String, AdConfigBase> requests = new HashMap<>();
    /**
     * Number of loads per key, incremented by notifyLoaded.
     */
    private final Map<String, Integer> loadedCounts = new HashMap<>();
    /**
     * The callback from the most recent register; each new registration replaces it.
     */
    private AdStateListener stateListener;

    public static Settings getSettings() {
        return settings;
    }

    public final AdListener getAdListener(AdSlot slot) {
        return adListeners.get(slot);
    }

    public final void removeAdListener(AdSlot slot) {
        adListeners.remove(slot);
    }

    public final AdStateListener getStateListener() {
        return stateListener;
    }

    /**
     * An empty placement still updates the state but keeps the slot's earlier placement.
     */
    public final void updateState(AdSlot slot, String placement, int state) {
        slot.setState(state);
        if (placement.length() != 0) {
            placements.put(slot, placement);
        }
    }

    /**
     * An unknown slot maps to an empty placement rather than null.
     */
    public final String getPlacement(AdSlot slot) {
        String placement = placements.get(slot);
        return placement == null ? "" : placement;
    }

    public final AdLoadHandler getCallback(String placement) {
        return callbacks.get(placement);
    }

    public final AdConfigBase getRequestConfig(String placement) {
        return requests.get(placement);
    }

    public final void cacheNativeAd(AdSlot slot, String placement, NativeAd nativeAd) {
        nativeAds.put(slot, nativeAd);
    }

    // The slot's failure is kept; the retry starts it loading again.
    public final void prepareRetry(AdSlot slot) {
        slot.state = 0;
    }

    public final void retryLoad(Context context, AdRequestConfig config, String placement, AdStateListener callback) {
        register(config, placement, callback);
    }

    /**
     * Reuses the slot's last placement; for a slot never registered that is the empty string, so
     * the request and callback are stored under "".
     */
    public final void loadNext(Context context, AdRequestConfig config, AdStateListener callback) {
        register(config, getPlacement(config.slot), callback);
    }

    // The placement is done: its callback and request are dropped.
    public final void releasePlacement(String placement) {
        callbacks.remove(placement);
        requests.remove(placement);
    }

    /**
     * A missing key starts at 1; two calls for "home" leave a count of 2.
     */
    public final void notifyLoaded(String key) {
        Integer count = loadedCounts.get(key);
        loadedCounts.put(key, count == null ? 1 : count + 1);
    }

    /**
     * stateListener is replaced on every call, so AdLoadCallback notifies the callback registered
     * last.
     */
    private void register(AdRequestConfig config, String placement, AdStateListener callback) {
        placements.put(config.slot, placement);
        requests.put(placement, config);
        callbacks.put(placement, callback);
        stateListener = callback;
        pendingImpressions.put(config.slot, Boolean.FALSE);
    }
}
