package g2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Stand-in for ExoPlayer's Player under the names the app's code uses (l0_2; ExoPlayer 2.14.2 is
 * served and does the work): the event listener c_2, the commands a_2 and the position info d_2.
 * {@link #listen(c_2)} hands the real player's events on to such a listener.
 */
public final class l0_2 {
    private l0_2() {
    }

    /**
     * Player events: n = playback state changed (3 ready, 4 ended), a = video size changed, a0 =
     * playing changed, d = loading changed; {@link #listen} also calls onRepeatModeChanged and
     * onRenderedFirstFrame, and none of the rest.
     */
    public interface c_2 {
        default void n(int playbackState) {}
        default void B() {}
        default void D(int width, int height) {}
        default void E(int reason, d_2 oldPosition, d_2 newPosition) {}
        default void I(boolean shuffleModeEnabled) {}
        default void J(z_2 timeline, int reason) {}
        default void K(int value, boolean flag) {}
        default void N(a_2 commands) {}
        default void O() {}
        default void Q(TrackGroupArray trackGroups, q3.d_2 selections) {}
        default void S() {}
        default void V(k0_2 mediaMetadata) {}
        default void W(j_2 error) {}
        default void a(t3.l_2 videoSize) {}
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
        default void q(Metadata metadata) {}
        default void s(int repeatMode) {}
        default void w(a0_2 playbackParameters) {}
    }

    /** The player's available commands. */
    public static final class a_2 {
    }

    /** A playback position (old or new) of a discontinuity. */
    public static final class d_2 {
    }

    /** A real ExoPlayer listener that hands the events the app's listeners react to on to listener. */
    public static Player.Listener listen(c_2 listener) {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                listener.n(state);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                listener.a(new t3.l_2(videoSize.width, videoSize.height));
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
