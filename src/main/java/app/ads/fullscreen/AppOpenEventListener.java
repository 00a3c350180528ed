/*
 * Forwards app-open ad show events to a ShowListener given at construction. Each callback re-reads
 * the listener field and calls the matching method only when it is non-null, so with a null
 * listener every event is ignored. On load the listener does not receive the AppOpenAd itself. It
 * gets a new AdLoadCallbackWrapper around a new AnalyticsTracker built with 0.
 */
package app.ads.fullscreen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.appopen.events.AppOpenShowCallback;
import app.ads.base.LoadedAd;
import app.ads.base.ShowError;
import app.ads.base.ShowListener;
import app.ads.state.AdShowListener;
import app.ads.tracking.AnalyticsTracker;

public final class AppOpenEventListener extends AppOpenShowCallback {
    /**
     * Declared as ShowListener but filled from the AdShowListener constructor argument; it may be
     * null, and every callback checks for that before calling it.
     */
    public final ShowListener listener;

    public AppOpenEventListener(AdShowListener adShowListener) {
        this.listener = adShowListener;
    }

    @Override
    public final void onAdClosed() {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShow(ShowError showError) {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdFailedToShow(showError);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull LoadedAd<AppOpenAd> loadedAd) {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            AppOpenAd ad = loadedAd.ad;
            // A fresh wrapper is built on each load callback, so two loads never hand the listener
            // the same wrapper object.
            showListener.onAdLoaded(new AdLoadCallbackWrapper(new AnalyticsTracker(0)));
        }
    }

    @Override
    public final void onAdShowed() {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdShowed();
        }
    }

    @Override
    public final void onAdClicked() {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdImpression();
        }
    }

    @Override
    public final void onMuteChanged(boolean muted) {
        ShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onMuteChanged(muted);
        }
    }
}
