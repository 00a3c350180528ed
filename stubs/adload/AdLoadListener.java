// Stand-in for Unity Ads' SCAR ad load listener (used by app.ads.scar): told when an ad has loaded.
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
