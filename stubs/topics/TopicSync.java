package topics;

/**
 * Stand-in for Firebase Cloud Messaging's topic subscription sync under the name the app's code
 * uses (push, not served here): no topic operation is ever pending, so no sync is scheduled.
 */
public class TopicSync {
    public final Store store = new Store();
    public boolean syncScheduled;

    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
    }

    public static class Store {
        /** The next pending topic operation: none. */
        public String nextOperation() {
            return null;
        }
    }
}
