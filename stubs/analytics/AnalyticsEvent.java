package analytics;

/** Stand-in for an ExoPlayer analytics event (player released) under the name the app's code makes; nothing listens to it here. */
public class AnalyticsEvent {
    public AnalyticsEvent(Object eventTime, int value) {
    }
}
