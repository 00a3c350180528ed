package analytics;

/** Counts the ad loads reported to it; nothing is sent anywhere. */
public final class AdTracker {
    public static final AdTracker instance = new AdTracker();
    public int count = 0;

    public synchronized void track(Object event, Object value) {
        count++;
    }
}
