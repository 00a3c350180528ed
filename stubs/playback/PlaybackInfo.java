package playback;

import java.util.Collections;

/**
 * Stand-in for ExoPlayer's playback info as the app's code masks it before the real player
 * answers: the state (1 idle, 2 buffering, 3 ready, 4 ended), the timeline and its first period.
 */
public class PlaybackInfo {
    public final Playlist timeline;
    public final PeriodId periodId;
    public final int playbackState;
    public final boolean playWhenReady;
    public final Object playbackError;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    public PlaybackInfo(Playlist timeline, PeriodId periodId, int playbackState, boolean playWhenReady, Object playbackError) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackError = playbackError;
    }

    static PlaybackInfo idle() {
        return new PlaybackInfo(new Playlist(Collections.emptyList(), new ShuffleOrder()), new PeriodId(PeriodId.NONE), 1, false, null);
    }

    public int getState() {
        return playbackState;
    }

    public PlaybackInfo withState(int state) {
        return copy(timeline, periodId, state, playbackError);
    }

    public PlaybackInfo copyWithPlaybackState(int state) {
        return withState(state);
    }

    public PlaybackInfo withError(Object error) {
        return copy(timeline, periodId, playbackState, error);
    }

    public PlaybackInfo copyWithPlaybackError(Object error) {
        return withError(error);
    }

    /**
     * The loading period id is ignored, so the copy keeps only the playing period, whereas
     * ExoPlayer's copy records it as the loading period.
     */
    public PlaybackInfo copyWithLoadingMediaPeriodId(PeriodId loadingPeriodId) {
        return copy(timeline, periodId, playbackState, playbackError);
    }

    PlaybackInfo copy(Playlist newTimeline, PeriodId newPeriodId, int state, Object error) {
        PlaybackInfo info = new PlaybackInfo(newTimeline, newPeriodId, state, playWhenReady, error);
        info.positionUs = positionUs;
        info.bufferedPositionUs = bufferedPositionUs;
        info.totalBufferedDurationUs = totalBufferedDurationUs;
        return info;
    }

    /** The period being played: uid and periodUid are the same source uid. */
    public static class PeriodId {
        static final Object NONE = new Object();
        public final Object uid;
        public final Object periodUid;

        public PeriodId(Object uid) {
            this.uid = uid;
            this.periodUid = uid;
        }
    }
}
