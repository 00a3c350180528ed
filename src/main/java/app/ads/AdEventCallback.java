package app.ads;

import app.ads.base.LoadedAd;

/** Hears a banner or native slot's events. */
public interface AdEventCallback {
    void onLoaded(LoadedAd<?> ad);

    void onFailed(AdError error);

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    void onAdImpression();
}
