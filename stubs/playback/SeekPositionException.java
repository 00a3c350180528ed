package playback;

/** Stand-in for ExoPlayer's IllegalSeekPositionException under a name the app's code uses. */
public class SeekPositionException extends IllegalStateException {
}
