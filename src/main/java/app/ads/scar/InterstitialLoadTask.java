/*
 * Runs an interstitial loader and, when it reports onAdLoaded, stores that loader in the adapter's
 * b under the request's placement id.
 */
package app.ads.scar;

import adformats.InterstitialAdLoader;

import adload.AdLoadListener;
import adload.AdRequestInfo;

public final class InterstitialLoadTask implements Runnable {
    public final AdRequestInfo config;
    public final ScarAdapter adapter;
    public final InterstitialAdLoader ad;

    public InterstitialLoadTask(ScarAdapter scarAdapter, InterstitialAdLoader adLoader, AdRequestInfo requestInfo) {
        this.adapter = scarAdapter;
        this.ad = adLoader;

        this.config = requestInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing is stored unless onAdLoaded fires, and the stored object is the loader itself,
        // not a separate ad result.
        this.ad.load(new AdLoadListener() {
            // Keeps the loaded ad under its placement id.
            @Override // adload.AdLoadListener
            public final void onAdLoaded() {
                adapter.b.put(config.placementId, ad);
            }
        });
    }
}
