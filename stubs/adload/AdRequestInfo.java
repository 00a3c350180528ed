// Stand-in for Unity Ads' SCAR ad metadata (used by app.ads.scar): which placement a load is for.
package adload;

public class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
