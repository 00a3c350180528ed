package adbase;

public class AdLoadResult<T> {
    public final T ad;

    public AdLoadResult(T ad) {
        this.ad = ad;
    }
}
