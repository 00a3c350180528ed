package app.ads.state;

import placement.AdPlacements;

public abstract class AdStateHolder<AdUnitType> {
    public final AdIdWrapper initListener = new AdIdWrapper(AdPlacements.primaryId, AdPlacements.secondaryId);
    public static boolean adReady = false;
    public static int pendingCount = 0;
    public static int adShowingState = 0;
}
