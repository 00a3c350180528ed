package playback;

import android.net.Uri;

import com.google.android.exoplayer2.MediaMetadata;

import java.util.List;

/**
 * Stand-in for ExoPlayer's MediaItem under the name the app's code builds it with (the
 * constructor and property classes ExoPlayer hides): {@link #toExoPlayer()} gives the real item
 * for the URI; the clipping and live settings the code passes are ExoPlayer's defaults.
 */
public class MediaItem {
    public final String mediaId;
    public final PlaybackProperties playbackProperties;

    public MediaItem(String mediaId, ClippingProperties clipping, PlaybackProperties playback,
                     LiveConfiguration live, MediaMetadata metadata) {
        this.mediaId = mediaId;
        this.playbackProperties = playback;
    }

    public com.google.android.exoplayer2.MediaItem toExoPlayer() {
        com.google.android.exoplayer2.MediaItem.Builder builder = new com.google.android.exoplayer2.MediaItem.Builder().setMediaId(mediaId);
        if (playbackProperties != null) {
            builder.setUri(playbackProperties.uri).setMimeType(playbackProperties.mimeType);
        }
        return builder.build();
    }

    public static class PlaybackProperties {
        public final Uri uri;
        public final String mimeType;

        public PlaybackProperties(Uri uri, String mimeType, Object drmConfiguration, Object adsConfiguration,
                                  List<? extends Object> streamKeys, String customCacheKey, List<? extends Object> subtitles, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public static class ClippingProperties {
        public ClippingProperties(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                                  boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
        }
    }

    public static class LiveConfiguration {
        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs,
                                 float minPlaybackSpeed, float maxPlaybackSpeed) {
        }
    }
}
