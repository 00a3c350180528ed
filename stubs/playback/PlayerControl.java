package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioTrack;
import android.view.Surface;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer under the names the app's code uses (its inlined
 * internals included): a real SimpleExoPlayer ({@link #exoPlayer}) plays; {@link #core} and
 * {@link #impl} (one object) take the code's source and prepare commands to it.
 * removeSurfaceCallbacks(), setVideoOutputInternal(surface) and maybeNotifySurfaceSizeChanged(w, h)
 * set the output surface, as SimpleExoPlayer.setVideoSurface does.
 */
public class PlayerControl {
    public final SimpleExoPlayer exoPlayer;
    public final PlayerImpl impl;
    public final PlayerCore core;
    public final AudioFocus audioFocusManager = new AudioFocus();
    public final AudioFocus focusManager = audioFocusManager;
    public final NoisyManager noisyManager = new NoisyManager();
    public final StreamVolume streamVolumeManager;
    public final PlayerCore.AnalyticsCollector analyticsCollector;
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public List<Object> currentCues = Collections.emptyList();

    public PlayerControl(Builder builder) {
        exoPlayer = new SimpleExoPlayer.Builder(builder.context).build();
        impl = new PlayerImpl(exoPlayer);
        core = impl;
        analyticsCollector = impl.analyticsCollector;
        streamVolumeManager = new StreamVolume(builder.context);
        audioFocusManager.playerControl = this;
    }

    public void verifyThread() {
    }

    /**
     * Checks nothing here, while SimpleExoPlayer checks that the call comes from the application
     * thread.
     */
    public void verifyApplicationThread() {
    }

    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public void applyPlayWhenReady(int focusCommand, int reason, boolean playWhenReady) {
        // The reason is ignored, and a wait-for-callback focus command (0) still plays here.
        // SimpleExoPlayer instead suppresses playback for that command.
        exoPlayer.setPlayWhenReady(playWhenReady && focusCommand != -1);
    }

    public void updatePlayWhenReady(int focusCommand, int reason, boolean playWhenReady) {
        applyPlayWhenReady(focusCommand, reason, playWhenReady);
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        exoPlayer.setSeekParameters(seekParameters);
    }

    public void addListener(PlayerListener listener) {
        exoPlayer.addListener(PlayerListener.listen(listener));
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void seekTo(int windowIndex, long positionMs) {
        exoPlayer.seekTo(windowIndex, positionMs);
    }

    public int getCurrentWindowIndex() {
        return exoPlayer.getCurrentWindowIndex();
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    /** Before a new surface: nothing to undo here. */
    public void removeSurfaceCallbacks() {
    }

    public void setVideoOutputInternal(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    /** Surface size report; the real player measures it itself. */
    public void maybeNotifySurfaceSizeChanged(int width, int height) {
    }

    public static class Builder {
        public final Context context;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** Audio focus as the code asks it: always granted (1 = play when ready). */
    public static class AudioFocus {
        public PlayerControl playerControl;

        /**
         * Always returns 1 and asks the system for no focus, whereas ExoPlayer's AudioFocusManager
         * requests focus and may answer wait or do-not-play.
         */
        public int update(int playbackState, boolean playWhenReady) {
            return 1;
        }

        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            return update(playbackState, playWhenReady);
        }

        public void abandonAudioFocus() {
        }
    }

    public static class NoisyManager {
        public void disable() {
        }
    }

    public static class StreamVolume {
        public final Context context;
        public BroadcastReceiver volumeReceiver;

        StreamVolume(Context context) {
            this.context = context;
        }
    }
}
