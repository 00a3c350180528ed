// Stands in for ExoPlayer's Timeline under its shrunk name g2.z_2 (a type the app's player listeners name).
package g2;

public final class z_2 {
}
