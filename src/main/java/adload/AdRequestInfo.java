package adload;

/** A SCAR load request: the placement and the ad unit. */
public class AdRequestInfo {
    public String placementId;
    public String adUnitId;
}
