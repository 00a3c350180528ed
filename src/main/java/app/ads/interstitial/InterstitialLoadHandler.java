/*
 * Receives the result of one interstitial load: the loaded ad, or the error that stopped it.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.base.LoadedAd;
import app.ads.error.LoadError;

public abstract class InterstitialLoadHandler {
    public abstract void onAdLoaded(LoadedAd<InterstitialAd> loadedAd);

    public abstract void onAdShowFailed(LoadError loadError);
}
