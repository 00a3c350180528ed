package app.ads.base;

/**
 * An ad that has loaded, handed from the loader to its callbacks.
 */
public class LoadedAd<T> {
    public final T ad;

    public LoadedAd(T ad) {
        this.ad = ad;
    }
}
