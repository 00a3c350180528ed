/*
 * Handles the ads SDK's events for one banner slot. Each time, it looks up the current placement,
 * registered callback and request config in AdLoaderState, falling back to the config given at
 * construction. Clicks and the first impression are reported to AdTracker with that config's slot
 * and params. A failed load marks the slot with state 2 and may start a retry through
 * AdLoaderState if a context is still held and settings allow it. The failure then goes either to
 * the registered callback or to the constructor's callback, chosen by useRegisteredCallbacks.
 */
package app.ads.banner;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

import app.ads.AdError;
import app.ads.AdLoadHandler;
import app.ads.AdTracker;
import app.sdk.core.AdSlot;
import crypto.Decryptor;

/**
 * Tracks clicks and impressions for a slot; on a failed load it may retry the slot
 * before reporting the failure to the callback.
 */
public final class BannerAdListener extends AdListener {
    public final AdStateListener callback;
    public final AdRequestConfig defaultConfig;
    public final AdLoaderState host;
    public final AdSlot adUnit;
    /**
     * Weak, so the context can be collected while this listener lives. After that, get() returns
     * null.
     */
    public final WeakReference contextRef;

    public BannerAdListener(AdLoaderState host, AdRequestConfig defaultConfig, AdStateListener callback, WeakReference weakRef) {
        this.host = host;
        this.defaultConfig = defaultConfig;
        this.callback = callback;
        this.contextRef = weakRef;
        // Taken from the construction config and used only to find the placement. The later
        // handlers use the slot of whichever config the lookup returns.
        this.adUnit = defaultConfig.slot;
    }

    @Override
    public void onAdClicked() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        String placement = this.host.getPlacement(this.adUnit);
        AdStateListener listener = (AdStateListener) this.host.getCallback(placement);
        // A placement with no stored config falls back to the construction config, so config is
        // never null below.
        AdRequestConfig config = (AdRequestConfig) this.host.getRequestConfig(placement);
        if (config == null) {
            config = this.defaultConfig;
        }
        // The context may already have been collected; whatever get() returns is passed on as is.
        AdTracker.trackClick((Context) this.contextRef.get(), config.slot, config.params);
        boolean useRegistered = AdLoaderState.getSettings().useRegisteredCallbacks;
    }

    @Override
    public void onAdClosed() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (AdLoaderState.getSettings().useRegisteredCallbacks) {
            AdStateListener listener = (AdStateListener) this.host.getCallback(this.host.getPlacement(this.adUnit));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        String placement = this.host.getPlacement(this.adUnit);
        AdLoadHandler registered = (AdStateListener) this.host.getCallback(placement);
        AdRequestConfig adInfo = (AdRequestConfig) this.host.getRequestConfig(placement);
        if (adInfo == null) {
            adInfo = this.defaultConfig;
        }
        // The slot is marked failed before any retry is attempted.
        this.host.updateState(adInfo.slot, placement, 2);
        // A slot with an empty unit id is never retried, but the failure is still reported below.
        if (!TextUtils.isEmpty(adInfo.slot.unitId)) {
            if (this.contextRef.get() != null && AdLoaderState.getSettings().isRetryEnabled()) {
                // prepareRetry runs before retryLoad. The retry is handed the application context
                // rather than the weakly held one.
                this.host.prepareRetry(adInfo.slot);
                Context applicationContext = ((Context) this.contextRef.get()).getApplicationContext();
                loadAdError.getCode();
                loadAdError.getDomain();
                loadAdError.getMessage();
                this.host.retryLoad(applicationContext, adInfo, placement, this.callback);
            }
        }
        // Clears the slot's impression entry, so a later onAdImpression for this slot tracks
        // nothing until the entry is set again.
        this.host.pendingImpressions.remove(adInfo.slot);
        // At most one callback is told. When useRegisteredCallbacks is set, only the registered
        // callback is told, and nothing is told if none is registered. Otherwise only the
        // constructor's callback is told.
        if (AdLoaderState.getSettings().useRegisteredCallbacks) {
            if (registered != null) {
                registered.onFailed(loadAdError != null ? new AdError(loadAdError) : null);
            }
        } else if (this.callback != null) {
            this.callback.onFailed(loadAdError != null ? new AdError(loadAdError) : null);
        }
    }

    @Override
    public void onAdImpression() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        String placement = this.host.getPlacement(this.adUnit);
        AdStateListener listener = (AdStateListener) this.host.getCallback(placement);
        AdRequestConfig config = (AdRequestConfig) this.host.getRequestConfig(placement);
        if (config == null) {
            config = this.defaultConfig;
        }
        // Only the first impression of a slot is tracked.
        if (this.host.pendingImpressions.get(config.slot) != null && Boolean.FALSE.equals(this.host.pendingImpressions.get(config.slot))) {
            this.host.pendingImpressions.remove(config.slot);
            AdTracker.trackImpression((Context) this.contextRef.get(), config.slot, config.params);
        }
        boolean useRegistered = AdLoaderState.getSettings().useRegisteredCallbacks;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (AdLoaderState.getSettings().useRegisteredCallbacks) {
            AdStateListener listener = (AdStateListener) this.host.getCallback(this.host.getPlacement(this.adUnit));
        }
    }
}
