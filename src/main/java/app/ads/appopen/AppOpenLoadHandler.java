/*
 * Receives app-open load results: the loaded AppOpenAd wrapped in LoadedAd, or the load error.
 */
package app.ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.base.LoadedAd;
import app.ads.error.LoadError;

public abstract class AppOpenLoadHandler {
    public abstract void onAdLoaded(LoadedAd<AppOpenAd> loadedAd);

    public abstract void onAdShowFailed(LoadError loadError);
}
