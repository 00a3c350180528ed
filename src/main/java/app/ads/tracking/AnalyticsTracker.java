package app.ads.tracking;

/** Record of a loaded full-screen ad (type 0 app open, 1 interstitial). */
public class AnalyticsTracker {
    public AnalyticsTracker() {
    }

    public AnalyticsTracker(int type) {
    }
}
