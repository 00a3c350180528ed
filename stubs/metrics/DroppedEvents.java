package metrics;

/** Stand-in for Google's data transport dropped-event metrics under the name the app's code uses. */
public final class DroppedEvents {
    private DroppedEvents() {
    }

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
