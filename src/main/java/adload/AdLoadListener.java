package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
