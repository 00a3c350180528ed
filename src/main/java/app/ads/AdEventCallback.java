package app.ads;

import app.ads.base.LoadedAd;

/**
 * Events of one ad request: its load result, then what the user does with the ad.
 */
public interface AdEventCallback {
    void onLoaded(LoadedAd loadedAd);

    void onFailed(AdError adError);

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    void onAdImpression();
}
