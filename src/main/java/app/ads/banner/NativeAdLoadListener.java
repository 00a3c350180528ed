/*
 * Handles a native ad loaded for a slot request. It stamps the slot's change time, marks the slot
 * with state 1 and caches the ad in AdLoaderState under an empty placement. It then delivers the
 * ad to the optional callback and to the per-slot native listener, and removes that listener
 * afterwards.
 */
package app.ads.banner;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdEventCallback;
import app.ads.BaseAdManager;
import app.ads.fullscreen.AdLoadCallbackWrapper;
import crypto.Decryptor;

/**
 * Records a loaded native ad and hands it to the callback and to the listener registered for the slot.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoaderState host;
    public final AdSlotRequest config;
    public final AdEventCallback callback;

    public NativeAdLoadListener(BaseAdManager.AdEventHandler callback, AdLoaderState host, AdSlotRequest config) {
        this.host = host;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        this.config.slot.stateChangedAt = System.currentTimeMillis();
        this.host.updateState(this.config.slot, "", 1);
        this.host.cacheNativeAd(this.config.slot, "", nativeAd);
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (this.callback != null) {
            // The callback receives an AdLoadCallbackWrapper around the ad, while the slot
            // listener receives the NativeAd itself.
            AdLoadCallbackWrapper wrapper = new AdLoadCallbackWrapper(nativeAd);
            this.callback.onLoaded(wrapper);
        }
        if (this.host.nativeListeners.get(this.config.slot) != null) {
            this.host.nativeListeners.get(this.config.slot).onNativeAdLoaded(nativeAd);
        }
        // Removal runs whether or not a listener was found, so each registration hears at most one
        // load.
        this.host.nativeListeners.remove(this.config.slot);
    }
}
