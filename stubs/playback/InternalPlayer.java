package playback;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

/** Stand-in for ExoPlayer's internal player under the other names the app's code uses. */
public class InternalPlayer extends Worker {
    InternalPlayer(SimpleExoPlayer exoPlayer) {
        super(exoPlayer);
    }

    public static class MediaSourceListUpdateMessage extends SourceUpdate {
        public MediaSourceListUpdateMessage(List<? extends SourceList.Holder> holders, ShuffleOrder shuffleOrder,
                                            int windowIndex, long positionUs) {
            super(holders, shuffleOrder, windowIndex, positionUs);
        }
    }
}
