package analytics;

/** Stand-in for an ExoPlayer analytics event (player released) under the name the app's code makes; nothing listens to it here. */
public class AnalyticsEvent {
    public final Object eventTime;
    public final int value;

    public AnalyticsEvent(Object eventTime, int value) {
        this.eventTime = eventTime;
        this.value = value;
    }
}
