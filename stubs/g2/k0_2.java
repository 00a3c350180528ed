package g2;

/** Stand-in for ExoPlayer's media metadata type under the name the app's listeners use (k0_2); never filled here. */
public final class k0_2 {
}
