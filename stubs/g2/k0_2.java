// Stands in for ExoPlayer's MediaMetadata under its shrunk name g2.k0_2 (a type the app's player listeners name).
package g2;

public final class k0_2 {
}
