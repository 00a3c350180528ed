package analytics;

/** Hears the ad loads reported to it; nothing is counted or sent anywhere. */
public final class AdTracker {
    public static final AdTracker instance = new AdTracker();

    public void track(Object event, Object value) {
    }
}
