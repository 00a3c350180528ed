package app.ads;

import app.ads.base.LoadedAd;

/** Hears whether a banner or native load succeeded. */
public interface AdLoadHandler {
    void onLoaded(LoadedAd<?> ad);

    void onFailed(AdError error);
}
