/*
 * Handles a native ad loaded for a placement-based request. It resolves the placement, registered
 * callback and request config from AdLoaderState, falling back to the construction config, and
 * ignores the ad when the slot has no placement. Otherwise it records and caches the ad and
 * delivers it to one callback, setting loadState to 4. It then releases the placement, starts the
 * next load while a context is still held, and records the load under the construction config's
 * key.
 */
package app.ads.banner;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

import app.ads.AdLoadHandler;
import app.ads.loader.AdTracking;
import app.ads.fullscreen.AdLoadCallbackWrapper;
import app.sdk.core.AdSlot;
import crypto.Decryptor;

/**
 * Handles a loaded native ad: records it for its placement, delivers it to the callback
 * and starts the next load.
 */
public final class NativeAdRequestListener implements NativeAd.OnNativeAdLoadedListener {
        public final AdRequestConfig defaultConfig;
        public final AdLoaderState host;
        public final AdSlot adUnit;
        public final AdStateListener callback;
        public final WeakReference contextRef;

        public NativeAdRequestListener(AdLoaderState host, AdRequestConfig defaultConfig, AdStateListener callback, WeakReference weakRef) {
            this.host = host;
            this.defaultConfig = defaultConfig;
            this.callback = callback;
            this.contextRef = weakRef;
            this.adUnit = this.defaultConfig.slot;
        }

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            AdSlot unitId = this.adUnit;
            AdLoaderState loader = this.host;
            String placement = loader.getPlacement(unitId);
            AdLoadHandler callback = (AdStateListener) loader.getCallback(placement);
            AdRequestConfig env = (AdRequestConfig) loader.getRequestConfig(placement);
            if (env == null) {
                env = this.defaultConfig;
            }
            // The return comes after the lookups but before any state change, so an ad for a slot
            // without a placement is dropped uncached.
            if (TextUtils.isEmpty(placement)) {
                return;
            }
            env.slot.stateChangedAt = System.currentTimeMillis();
            AdSlot adUnit = env.slot;
            loader.updateState(adUnit, placement, 1);
            loader.cacheNativeAd(env.slot, placement, nativeAd);
            Decryptor.decrypt(new byte[0],
                    new byte[0]);
            // With registered callbacks on, loadState becomes 4 even when no callback is
            // registered. In the other branch, it is set only when this.callback is non-null.
            if (AdLoaderState.getSettings().useRegisteredCallbacks) {
                loader.loadState = 4;
                if (callback != null) {
                    AdLoadCallbackWrapper wrapper = new AdLoadCallbackWrapper(nativeAd);
                    callback.onLoaded(wrapper);
                }
            } else if (this.callback != null) {
                loader.loadState = 4;
                AdLoadCallbackWrapper wrapper = new AdLoadCallbackWrapper(nativeAd);
                this.callback.onLoaded(wrapper);
            }
            // The placement is released before loadNext starts. loadNext receives this.callback
            // even when registered callbacks are in use.
            loader.releasePlacement(placement);
            if (this.contextRef.get() != null) {
                loader.loadNext(((Context) this.contextRef.get()).getApplicationContext(), env, this.callback);
            }
            // Both use the construction config's key, not the key of the config found for the
            // placement.
            AdTracking.instance.recordLoad(defaultConfig.getKey());
            loader.notifyLoaded(defaultConfig.getKey());
        }
}
