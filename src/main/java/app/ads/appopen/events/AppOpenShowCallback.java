/*
 * Abstract callback for one app-open show; AppOpenManager.show calls onAdFailedToShow when no ad
 * is ready and onAdShowed once the ad is shown.
 */
package app.ads.appopen.events;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.base.LoadedAd;
import app.ads.base.ShowError;

public abstract class AppOpenShowCallback {
    public abstract void onAdClosed();

    public abstract void onAdFailedToShow(ShowError showError);

    public abstract void onAdLoaded(LoadedAd<AppOpenAd> loadedAd);

    public abstract void onAdShowed();

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void onMuteChanged(boolean muted);
}
