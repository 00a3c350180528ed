package playback;

/** Stand-in for ExoPlayer's MediaMetadata under the name the app's code uses: only the empty one is used. */
public class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
