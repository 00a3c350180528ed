package playback;

/** Stand-in for ExoPlayer's MediaMetadata under the other name the app's code uses. */
public class MediaInfo extends MediaMetadata {
    public static final MediaInfo EMPTY = new MediaInfo();
}
