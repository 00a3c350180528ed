package app.ads4;

import adformats.BannerAdLoader;

/** Run on the UI thread by ScarAdapter.c: starts the banner's load. */
public final class BannerLoadTask implements Runnable {
    public final BannerAdLoader ad;

    public BannerLoadTask(BannerAdLoader ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.load();
    }
}
