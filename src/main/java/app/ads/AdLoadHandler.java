/*
 * Receives the outcome of one ad load: the loaded ad, or its error.
 */
package app.ads;

import app.ads.base.LoadedAd;

public interface AdLoadHandler {
    void onLoaded(LoadedAd loadedAd);

    void onFailed(AdError adError);
}
