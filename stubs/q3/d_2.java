package q3;

/** Stand-in for ExoPlayer's track selection array under the name the app's listeners use (d_2); never filled here. */
public final class d_2 {
}
