package app.ads.base;

public class LoadedAd<T> {
    public final T ad;

    @SuppressWarnings("unchecked")
    public LoadedAd(Object ad) {
        this.ad = (T) ad;
    }
}
