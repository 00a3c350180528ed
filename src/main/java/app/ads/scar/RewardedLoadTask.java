/*
 * Rewarded counterpart of the interstitial task: starts the loader and, once onAdLoaded fires,
 * stores it in the adapter's b under the request's placement id.
 */
package app.ads.scar;

import adformats.RewardedAdLoader;

import adload.AdLoadListener;
import adload.AdRequestInfo;

public final class RewardedLoadTask implements Runnable {
    public final AdRequestInfo config;
    public final ScarAdapter adapter;
    public final RewardedAdLoader ad;

    public RewardedLoadTask(ScarAdapter scarAdapter, RewardedAdLoader adLoader, AdRequestInfo requestInfo) {
        this.adapter = scarAdapter;
        this.ad = adLoader;

        this.config = requestInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener captures this task's own fields, so each request records its own loader.
        this.ad.load(new AdLoadListener() {
            // Keeps the loaded ad under its placement id.
            @Override // adload.AdLoadListener
            public final void onAdLoaded() {
                adapter.b.put(config.placementId, ad);
            }
        });
    }
}
