package app.ads.scar;

import adformats.BannerAdLoader;

/**
 * Run on the UI thread by ScarAdapter.c. A banner shows in its own layout, so no listener keeps it.
 */
public final class BannerLoadTask implements Runnable {
    public final BannerAdLoader ad;

    public BannerLoadTask(BannerAdLoader adLoader) {
        this.ad = adLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.ad.load(null);
    }
}
