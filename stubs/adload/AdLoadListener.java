// Stand-in for Unity Ads' SCAR ad load listener (used by app.ads4): told when an ad has loaded.
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
