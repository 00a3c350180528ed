package app.ads.tracking;

/** Record of a loaded full-screen ad: its type (0 app open, 1 interstitial) and when it loaded. */
public class AnalyticsTracker {
    public final int type;
    public final long loadedAt = System.currentTimeMillis();

    public AnalyticsTracker() {
        this(1);
    }

    public AnalyticsTracker(int type) {
        this.type = type;
    }
}
