package playback;

/** Stand-in for ExoPlayer's listener events under the names the app's code dispatches (the real player tells its own listeners). */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onStateUpdate(Object state);

        void onSettingsUpdate(Object settings);
    }
}
