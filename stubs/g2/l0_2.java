// Stands in for ExoPlayer's Player under its shrunk name g2.l0_2, as far as the app's player
// listeners name it: c_2 is Player.EventListener (n is onPlaybackStateChanged, a is
// onVideoSizeChanged), a_2 is Player.Commands, d_2 is Player.PositionInfo.
package g2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class l0_2 {
    private l0_2() {
    }

    public static final class a_2 {
    }

    public static final class d_2 {
    }

    public interface c_2 {
        void B();

        void D(int first, int second);

        void E(int reason, d_2 oldPosition, d_2 newPosition);

        void I(boolean shuffleModeEnabled);

        void J(z_2 timeline, int reason);

        void K(int reason, boolean playWhenReady);

        void N(a_2 commands);

        void O();

        void Q(TrackGroupArray trackGroups, q3.d_2 trackSelections);

        void S();

        void V(k0_2 mediaMetadata);

        void W(j_2 error);

        void a(t3.l_2 videoSize);

        void a0(boolean isPlaying);

        void b();

        void c();

        void d(boolean isLoading);

        void h();

        void i(int state);

        void l(List<?> cues);

        void n(int playbackState);

        void onCues(List<?> cues);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPositionDiscontinuity();

        void onRenderedFirstFrame();

        void onRepeatModeChanged(int repeatMode);

        void onSeekProcessed();

        void q(Metadata metadata);

        void s(int repeatMode);

        void w(a0_2 playbackParameters);
    }
}
