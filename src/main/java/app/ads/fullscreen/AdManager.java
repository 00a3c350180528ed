/*
 * Routes full-screen ad loads and shows for the manager of type 0. loadAd chooses by the
 * configured mode: mode 1 with a request loads through InterstitialManager, and mode 2 with a
 * request loads through AppOpenManager, each using the manager's preload when the request asks for
 * one. isReady follows the same choice, and showAd always shows through InterstitialManager, using
 * the configured slot when one with a unit id is set and otherwise the interstitial state's slot
 * or a null slot.
 */
package app.ads.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ads.appopen.AppOpenManager;
import app.ads.base.AdRequest;
import app.ads.base.BaseAdManager;
import app.ads.base.ConfigHolder;
import app.ads.base.LoadCallback;
import app.ads.base.LoadRequest;
import app.ads.interstitial.InterstitialManager;
import app.ads.state.AdShowListener;

import app.sdk.core.AdSlot;
import app.sdk.core.SdkManager;

import crypto.Decryptor;

public final class AdManager extends BaseAdManager {
    public static final AdManager instance = new AdManager();

    @Override
    public final int getType() {
        return 0;
    }

    /**
     * Read from SdkManager's settings on every call instead of being cached here.
     */
    public static AdRequestState getConfig() {
        return SdkManager.instance.getSettings().bannerConfig;
    }

    public static synchronized AdManager getInstance() {
        AdManager adManager;
        synchronized (AdManager.class) {
            adManager = instance;
        }
        return adManager;
    }

    /**
     * Configured means a request slot exists and its unit id is non-empty.
     */
    public static boolean isConfigured() {
        return getConfig().request != null && !TextUtils.isEmpty(getConfig().request.unitId);
    }

    @Override
    public final ConfigHolder getConfigHolder() {
        return getConfig();
    }

    /**
     * Casts to the interstitial request and listener types; any other LoadRequest type throws
     * ClassCastException, while a null callback passes through.
     */
    @Override
    public final void loadAd(Context context, LoadRequest loadRequest, @Nullable LoadCallback loadCallback) {
        loadAd(context, (InterstitialRequest) loadRequest, (AdLoadListener) loadCallback);
    }

    @Override
    public final AdRequest createRequest(AdSlot adSlot) {
        // Requests made here are always preloads.
        return new InterstitialRequest(adSlot, true);
    }

    public static void showAd(Activity activity, InterstitialParams interstitialParams, AdShowListener adShowListener) {
        // Every branch shows through this wrapper around the caller's listener.
        InterstitialEventListener internalEventListener = new InterstitialEventListener(adShowListener);
        // With a configured request, its slot replaces whatever slot the caller's params carried;
        // placement, dialog, delay, mode and auto-show are copied unchanged.
        if (isConfigured()) {
            InterstitialManager manager = InterstitialManager.getInstance();
            AdSlot adSlot = getConfig().request;
            String placement = interstitialParams.placement;
            Dialog dialog = interstitialParams.dialog;
            long delayMillis = interstitialParams.delayMillis;
            int showMode = interstitialParams.showMode;
            boolean autoShow = interstitialParams.autoShow;
            manager.getClass();
            manager.show(activity, new InterstitialParams(adSlot, placement, dialog, delayMillis, showMode, autoShow), internalEventListener);
        } else {
            InterstitialManager manager = InterstitialManager.getInstance();
            String placement = interstitialParams.placement;
            Dialog dialog = interstitialParams.dialog;
            long delayMillis = interstitialParams.delayMillis;
            int showMode = interstitialParams.showMode;
            boolean autoShow = interstitialParams.autoShow;
            manager.getClass();
            // Without a configured request, the interstitial state's slot is used when
            // InterstitialManager reports it ready.
            if (manager.isReady(InterstitialManager.getState().adSlot)) {
                AdSlot adSlot = InterstitialManager.getState().adSlot;
                manager.show(activity, new InterstitialParams(adSlot, placement, dialog, delayMillis, showMode, autoShow), internalEventListener);
            } else {
                InterstitialManager.getState().getClass();
                // Next a null slot is tried when InterstitialManager reports it ready; if neither
                // is ready, the state's slot is passed anyway and the show call decides what
                // happens.
                if (manager.isReady(null)) {
                    InterstitialManager.getState().getClass();
                    manager.show(activity, new InterstitialParams((AdSlot) null, placement, dialog, delayMillis, showMode, autoShow), internalEventListener);
                } else {
                    AdSlot adSlot = InterstitialManager.getState().adSlot;
                    manager.show(activity, new InterstitialParams(adSlot, placement, dialog, delayMillis, showMode, autoShow), internalEventListener);
                }
            }
        }
    }

    public final void loadAd(Context context, InterstitialRequest interstitialRequest, @Nullable AdLoadListener adLoadListener) {
        // requireSettings runs before the mode and request are read from the config.
        SdkManager.instance.requireSettings();
        // In mode 1 the slot loaded comes from the caller's request, not from the configured
        // request, which only has to be present.
        if (getConfig().mode == 1 && getConfig().request != null) {
            Decryptor.decrypt(new byte[]{},
                    new byte[]{});
            AdSlot adSlot = interstitialRequest.slot;
            boolean preload = interstitialRequest.preload;
            InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, adLoadListener);
            if (preload) {
                InterstitialManager.getInstance().preload(context, adSlot, interstitialLoadCallback);
            } else {
                InterstitialManager.getInstance().load(context, adSlot, interstitialLoadCallback);
            }
        } else if (getConfig().mode != 2 || getConfig().request == null) {
            Decryptor.decrypt(new byte[]{},
                    new byte[]{});
        } else {
            Decryptor.decrypt(new byte[]{}, new byte[]{});
            AdSlot adSlot = interstitialRequest.slot;
            boolean preload = interstitialRequest.preload;
            // AppOpenManager's preload skips loading when the slot already holds an ad.
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this, adLoadListener);
            if (preload) {
                AppOpenManager.instance.preload(context, adSlot, appOpenLoadCallback);
            } else {
                AppOpenManager.instance.load(context, adSlot, appOpenLoadCallback);
            }
        }
    }

    @Override
    public final boolean isReady(AdSlot adSlot) {
        // Mode 1 with a slot asks InterstitialManager about that slot and mode 2 with a slot asks
        // AppOpenManager; every other case, including a null slot, falls back to
        // InterstitialManager.hasReadyAd.
        if (getConfig().mode != 1 || adSlot == null) {
            return getConfig().mode != 2 || adSlot == null ? InterstitialManager.getInstance().hasReadyAd() : AppOpenManager.instance.isReady(adSlot);
        }
        return InterstitialManager.getInstance().isReady(adSlot);
    }
}
