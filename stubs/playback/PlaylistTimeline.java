package playback;

import java.util.List;

/** Stand-in for ExoPlayer's playlist timeline under the other name the app's code uses. */
public class PlaylistTimeline extends Playlist {
    public PlaylistTimeline(List<? extends PlayerCore.Snapshot> snapshots, ShuffleOrder shuffleOrder) {
        super(snapshots, shuffleOrder);
    }
}
