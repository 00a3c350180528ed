package playback;

import android.net.Uri;

import com.google.android.exoplayer2.MediaMetadata;

import java.util.List;

/** Stand-in for ExoPlayer's MediaItem under the other names the app's code uses (MediaEntry, Playback, Clipping, Live). */
public class MediaEntry extends MediaItem {
    public final Playback playback;

    /**
     * Only the media id and playback properties are kept, and of those only the URI and MIME type;
     * ExoPlayer's MediaItem also keeps clipping, live settings and metadata.
     */
    public MediaEntry(String mediaId, Clipping clipping, Playback playback, Live live, MediaMetadata info) {
        super(mediaId, clipping, playback, live, info);
        this.playback = playback;
    }

    public static class Playback extends PlaybackProperties {
        public Playback(Uri uri, String mimeType, Object drmConfiguration, Object adsConfiguration,
                        List<? extends Object> streamKeys, String customCacheKey, List<? extends Object> subtitles, Object tag) {
            super(uri, mimeType, drmConfiguration, adsConfiguration, streamKeys, customCacheKey, subtitles, tag);
        }
    }

    public static class Clipping extends ClippingProperties {
        public Clipping(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                        boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
            super(startPositionMs, endPositionMs, relativeToLiveWindow, relativeToDefaultPosition, startsAtKeyFrame);
        }
    }

    public static class Live extends LiveConfiguration {
        public Live(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            super(targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
        }
    }
}
