package playback;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's player internals (ExoPlayerImpl) under the names the app's code uses
 * (ExoPlayer hides them). The code masks the playback info here while it sends its commands to
 * {@link #worker}, which hands them on to the real player; positions and windows come from the
 * real player.
 */
public class PlayerCore {
    final SimpleExoPlayer exoPlayer;
    public final InternalPlayer worker;
    public final InternalPlayer internalPlayer;
    public final List<Snapshot> sourceHolders = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder();
    public final boolean lazyPreparation = false;
    public final boolean useLazyPreparation = false;
    public int pendingOperations;
    public int pendingOperationAcks;
    public PlaybackInfo playbackInfo = PlaybackInfo.idle();
    public int repeatMode;
    /** The playback parameters the code hands to its listeners; the real player holds the live ones. */
    public Object settings;
    public final Listeners listeners = new Listeners();
    public final UpdateHandler playbackInfoUpdateHandler = new UpdateHandler();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final BandwidthMeter bandwidthMeter = new BandwidthMeter();

    PlayerCore(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        this.worker = new InternalPlayer(exoPlayer);
        this.internalPlayer = worker;
    }

    public int resolveWindowIndex() {
        return exoPlayer.getCurrentWindowIndex();
    }

    public int getCurrentWindowIndexInternal() {
        return resolveWindowIndex();
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    /** The window and position to start at: windowIndex at positionMs (unset: its default). */
    public long[] periodPosition(Playlist playlist, int windowIndex, long positionMs) {
        return new long[]{windowIndex, positionMs};
    }

    public long[] getPeriodPositionOrMaskWindowPosition(Playlist playlist, int windowIndex, long positionMs) {
        return periodPosition(playlist, windowIndex, positionMs);
    }

    /** info with playlist as its timeline and the first source as its period. */
    public PlaybackInfo maskTimeline(PlaybackInfo info, Playlist playlist, long[] periodPosition) {
        Object uid = playlist.isEmpty() ? PlaybackInfo.PeriodId.NONE : playlist.snapshots.get(0).uid;
        return info.copy(playlist, new PlaybackInfo.PeriodId(uid), info.playbackState, info.playbackError);
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Playlist playlist, long[] periodPosition) {
        return maskTimeline(info, playlist, periodPosition);
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int ignored, boolean positionDiscontinuity,
                                   boolean mediaItemTransitioned, int discontinuityReason, long positionUs, int seekWindow) {
        info.positionUs = positionUs;
        playbackInfo = info;
    }

    public long positionUs(PlaybackInfo info) {
        return info.positionUs;
    }

    public long getCurrentPositionUsInternal(PlaybackInfo info) {
        return positionUs(info);
    }

    public void updateCommands() {
    }

    public void updateAvailableCommands() {
    }

    public static class Snapshot {
        public final Object uid;

        public Snapshot(Object timeline, Object uid) {
            this.uid = uid;
        }
    }

    /** The code's own event queue: the real player already tells its listeners, so nothing is sent from here. */
    public static class Listeners {
        public void queueEvent(int eventFlag, Object event) {
        }

        public void flushEvents() {
        }

        public void release() {
        }
    }

    public static class UpdateHandler {
        public void clear() {
        }
    }

    public static class BandwidthMeter {
        public void removeEventListener(Object listener) {
        }
    }

    /** Analytics the code feeds on release: kept in eventTimes, sent nowhere. */
    public static class AnalyticsCollector {
        public final SparseArray<Object> eventTimes = new SparseArray<>();
        public final Handler handler = new Handler(Looper.getMainLooper());

        public Object generateCurrentPlayerMediaPeriodEventTime() {
            return System.currentTimeMillis();
        }

        public void sendEvent(Object eventTime, int eventFlag, Object event) {
        }
    }
}
