package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Stand-in for ExoPlayer's Player.Listener under the shape the app's listeners implement (its
 * other methods under shrunk names; ExoPlayer 2.14.2 is served and does the work).
 * {@link #listen(PlayerListener)} hands the real player's events on to such a listener: it calls
 * onPlaybackStateChanged (3 ready, 4 ended), onVideoSizeChanged, a0 (playing changed), d (loading
 * changed), onRepeatModeChanged and onRenderedFirstFrame, and none of the rest.
 */
public interface PlayerListener {
    default void onPlaybackStateChanged(int playbackState) {}
    default void B() {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {}
    default void I(boolean shuffleModeEnabled) {}
    default void onTimelineChanged(Timeline timeline, int reason) {}
    default void K(int value, boolean flag) {}
    default void onAvailableCommandsChanged(Player.Commands commands) {}
    default void O() {}
    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}
    default void S() {}
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onPlayerError(ExoPlaybackException error) {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void a0(boolean isPlaying) {}
    default void b() {}
    default void c() {}
    default void d(boolean isLoading) {}
    default void h() {}
    default void i(int value) {}
    default void l(List<?> list) {}
    default void onCues(List<?> cues) {}
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    default void onPositionDiscontinuity() {}
    default void onRenderedFirstFrame() {}
    default void onRepeatModeChanged(int repeatMode) {}
    default void onSeekProcessed() {}
    default void onMetadata(Metadata metadata) {}
    default void s(int repeatMode) {}
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    /** A real ExoPlayer listener that hands the events the app's listeners react to on to listener. */
    static Player.Listener listen(PlayerListener listener) {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                listener.onPlaybackStateChanged(state);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                listener.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                listener.a0(isPlaying);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                listener.d(isLoading);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                listener.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onRenderedFirstFrame() {
                listener.onRenderedFirstFrame();
            }
        };
    }
}
