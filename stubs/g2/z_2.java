package g2;

/** Stand-in for ExoPlayer's timeline type under the name the app's listeners use (z_2); never filled here. */
public final class z_2 {
}
