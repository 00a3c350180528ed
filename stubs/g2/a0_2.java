// Stands in for ExoPlayer's PlaybackParameters under its shrunk name g2.a0_2 (a type the app's player listeners name).
package g2;

public final class a0_2 {
}
