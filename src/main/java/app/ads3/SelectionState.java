package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.AdSlot;

/**
 * The state of the native and banner slots: per slot its placement, state, cached native ad and listeners;
 * per placement its callback and request.
 */
public final class SelectionState {
    private static final Settings SETTINGS = new Settings();
    public final String tag = SelectionState.class.getSimpleName();
    public int loadState = 0;
    public final Map<AdSlot, NativeAd.OnNativeAdLoadedListener> nativeListeners = new HashMap<>();
    public final Map<AdSlot, Boolean> pendingImpressions = new HashMap<>();
    private final Map<AdSlot, AdListener> adListeners = new HashMap<>();
    private final Map<AdSlot, String> placements = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, NativeAd> nativeAds = new HashMap<>();
    private final Map<String, AdStateListener> callbacks = new HashMap<>();
    private final Map<String, AdRequestConfig> requests = new HashMap<>();
    private final Map<AdSlot, Integer> retries = new HashMap<>();
    private Object stateListener;

    public static final class Settings {
        public boolean useRegisteredCallbacks = false;
        public int maxRetries = 0;

        public boolean isRetryEnabled() {
            return maxRetries > 0;
        }
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public synchronized AdListener getAdListener(AdSlot slot) {
        return adListeners.get(slot);
    }

    public synchronized void removeAdListener(AdSlot slot) {
        adListeners.remove(slot);
    }

    public synchronized Object getStateListener() {
        return stateListener;
    }

    public synchronized String getPlacement(AdSlot slot) {
        return placements.get(slot);
    }

    public synchronized Object getCallback(String placement) {
        return callbacks.get(placement);
    }

    public synchronized Object getRequestConfig(String placement) {
        return requests.get(placement);
    }

    public synchronized void updateState(AdSlot slot, String placement, int state) {
        slot.setState(state);
        states.put(slot.unitId + "/" + placement, state);
    }

    public synchronized void cacheNativeAd(AdSlot slot, String placement, NativeAd nativeAd) {
        nativeAds.put(slot.unitId + "/" + placement, nativeAd);
    }

    public synchronized void releasePlacement(String placement) {
        callbacks.remove(placement);
        requests.remove(placement);
    }

    public synchronized void prepareRetry(AdSlot slot) {
        Integer count = retries.get(slot);
        retries.put(slot, count == null ? 1 : count + 1);
    }

    /** Retries a failed slot while it has retries left, else tells the listener no ad filled. */
    public void retryLoad(Context context, AdRequestConfig config, String placement, AdStateListener listener) {
        Integer count = retries.get(config.slot);
        if ((count == null || count > SETTINGS.maxRetries) && listener != null) {
            listener.onNoFill();
        }
    }

    /** Nothing is queued after a load: no further load starts. */
    public void loadNext(Context context, AdRequestConfig config, AdStateListener listener) {
    }

    public synchronized void notifyLoaded(String key) {
        loadState = 4;
    }
}
