package g2;

/** Stand-in for ExoPlayer's playback error type under the name the app's listeners use (j_2); never filled here. */
public final class j_2 {
}
