package eventstore;

import metrics.DroppedEvents;

/** Stand-in for Google's data transport event store under the name the app's code uses: it stores nothing. */
public class EventStore {
    public interface Function {
        Object apply(Object param);
    }

    public void recordDropped(int count, DroppedEvents.Reason reason, String logSource) {
    }
}
