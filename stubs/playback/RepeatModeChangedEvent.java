package playback;

/** Stand-in for ExoPlayer's repeat-mode-changed listener event under a name the app's code uses (the real player tells its listeners). */
public class RepeatModeChangedEvent {
}
