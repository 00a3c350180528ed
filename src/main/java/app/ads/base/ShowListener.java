/*
 * Show listener whose hooks all default to doing nothing; a show failure is passed on to
 * onAdFailed and a plain close to onAdClosed(true), so a subclass can override just those two.
 */
package app.ads.base;

import adbase.AdError;

/** Hears how showing a full-screen ad went. */
public abstract class ShowListener {
    public void onAdLoaded(LoadedAd<?> loadedAd) {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onMuteChanged(boolean muted) {
    }

    public void onAdFailed(AdError error) {
    }

    public void onAdClosed(boolean closed) {
    }

    public void onAdFailedToShow(ShowError error) {
        onAdFailed(error);
    }

    public void onAdClosed() {
        onAdClosed(true);
    }
}
