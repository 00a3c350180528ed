// Stands in for ExoPlayer's TrackSelectionArray under its shrunk name q3.d_2 (a type the app's
// player listeners name).
package q3;

public final class d_2 {
}
