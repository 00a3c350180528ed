package g2;

/** Stand-in for ExoPlayer's playback parameters (speed, pitch) type under the name the app's listeners use (a0_2); never filled here. */
public final class a0_2 {
}
