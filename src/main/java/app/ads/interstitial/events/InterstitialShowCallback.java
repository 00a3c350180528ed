/*
 * Receives the events of one interstitial show: a failed or successful start, impression, clicks,
 * mute changes and close, plus a load result.
 */
package app.ads.interstitial.events;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.base.LoadedAd;
import app.ads.base.ShowError;

public abstract class InterstitialShowCallback {
    public abstract void onAdClosed();

    public abstract void onAdFailedToShow(ShowError showError);

    public abstract void onAdLoaded(LoadedAd<InterstitialAd> loadedAd);

    public abstract void onAdShowed();

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void onMuteChanged(boolean muted);
}
