package playback;

/** Stand-in for a snapshot of ExoPlayer's playback state under the name the app's code dispatches. */
public class StateSnapshot {
    public final Object state;

    public StateSnapshot(Object state) {
        this.state = state;
    }
}
