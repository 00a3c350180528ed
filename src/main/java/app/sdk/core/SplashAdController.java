/*
 * A splash-flow callback that reports whether a full-screen ad is ready and, on completion, starts
 * an interstitial load and lets the listener proceed. isAdAvailable asks AdManager when it is
 * configured and AdController otherwise. The other lifecycle hooks are empty.
 */
package app.sdk.core;

import adbase.AdChecker;

import check.ResultCallback;

import interstitial.AdController;

import listeners.ItemSelectionListener;

public final class SplashAdController extends ResultCallback {
    public final ItemSelectionListener listener;
    public final SdkManager sdkManager;
    public SplashAdController(SdkManager sdkManager, ItemSelectionListener adFlowListener) {
        this.sdkManager = sdkManager;
        this.listener = adFlowListener;
    }
    @Override 
    public final boolean isAdAvailable() {
        boolean available = true;
        if (app.ads.fullscreen.AdManager.isConfigured()) {
            app.ads.fullscreen.AdManager adManager = app.ads.fullscreen.AdManager.getInstance();
            adManager.getClass();
            // With AdManager configured, availability needs its request to be ready and, if the ad
            // unit has a slot, a loaded AdController ad.
            boolean isReady = adManager.isReady(app.ads.fullscreen.AdManager.getConfig().request);
            if (isReady) {
                isReady = this.sdkManager.getAdUnitSettings().adSlot == null || AdController.getInstance().isLoaded();
            }
            available = isReady;
        } else {
            AdChecker adChecker = AdController.getInstance();
            adChecker.getClass();
            // In this branch a null slot counts as available; only a slot that AdController
            // reports as not ready returns false.
            if (AdController.getSettings().adSlot != null && !adChecker.isReady(AdController.getSettings().adSlot)) {
                available = false;
            }
        }
        return available;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress() {
    }

    @Override
    public final void onComplete() {
        SdkManager sdkManager = this.sdkManager;
        sdkManager.getClass();
        // The load starts before the listener proceeds, and InterstitialLoadCallback reports its
        // outcome.
        AdController.getInstance().load(sdkManager.requestConfig, new InterstitialLoadCallback());
        // These calls need nativeConfig and appOpenConfig to be set; a null one throws before
        // proceed is reached.
        sdkManager.getSettings().nativeConfig.getClass();
        sdkManager.getSettings().appOpenConfig.getClass();
        ItemSelectionListener callback = this.listener;
        // With no listener, the load still starts but nothing proceeds.
        if (callback != null) {
            callback.proceed();
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
    }
}
