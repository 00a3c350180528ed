// Stands in for ExoPlayer's ExoPlaybackException under its shrunk name g2.j_2 (a type the app's player listeners name).
package g2;

public final class j_2 {
}
