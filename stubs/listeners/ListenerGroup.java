package listeners;

/** Stand-in for a listener set's event (ExoPlayer's ListenerSet.Event) under the name the app's code implements. */
public final class ListenerGroup {
    private ListenerGroup() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
