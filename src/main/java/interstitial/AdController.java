/*
 * One shared instance preloads the interstitial slot from SdkManager's current AdUnitSettings
 * through InterstitialManager and passes the outcome to an AdLoadCallback. isLoaded asks
 * InterstitialManager about that same slot, read at call time.
 */
package interstitial;

import android.content.Context;

import adbase.AdChecker;
import adbase.AdLoadResult;

import app.ads.base.LoadedAd;
import app.ads.error.LoadError;
import app.ads.interstitial.InterstitialLoadHandler;
import app.ads.interstitial.InterstitialManager;
import app.sdk.core.AdSlot;
import app.sdk.core.SdkManager;

import appbase.AppConfig;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import errors.AdShowError;

/** Loads the configured interstitial slot. */
public final class AdController implements AdChecker {
    private static final AdController INSTANCE = new AdController();
    public final Object lock = new Object();

    public static AdController getInstance() {
        return INSTANCE;
    }

    /**
     * Read on each call and never cached, so a slot changed in SdkManager applies to the next load
     * or check.
     */
    public static AdUnitSettings getSettings() {
        return SdkManager.INSTANCE.getAdUnitSettings();
    }

    public void load(AppConfig appConfig, AdLoadCallback callback) {
        load(appConfig.getApplicationContext(), callback);
    }

    public void load(Context context, final AdLoadCallback callback) {
        // A null callback still starts the preload; its outcome is then dropped.
        InterstitialManager.getInstance().preload(context, getSettings().adSlot, new InterstitialLoadHandler() {
            @Override
            public void onAdLoaded(LoadedAd<InterstitialAd> loadedAd) {
                if (callback != null) {
                    callback.onAdLoaded(new AdLoadResult<>(loadedAd.ad));
                }
            }

            @Override
            public void onAdShowFailed(LoadError loadError) {
                // The handler's show-failure path reaches the caller as a load failure, with code
                // and message copied into an AdShowError.
                if (callback != null) {
                    callback.onAdFailedToLoad(new AdShowError(loadError.code, loadError.message));
                }
            }
        });
    }

    public boolean isLoaded() {
        return isReady(getSettings().adSlot);
    }

    @Override
    public boolean isReady(AdSlot slot) {
        return InterstitialManager.getInstance().isReady(slot);
    }
}
