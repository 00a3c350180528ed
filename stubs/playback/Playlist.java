package playback;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's playlist timeline under the names the app's code uses: one window per source. */
public class Playlist {
    public final List<PlayerCore.Snapshot> snapshots;

    public Playlist(List<? extends PlayerCore.Snapshot> snapshots, ShuffleOrder shuffleOrder) {
        this.snapshots = new ArrayList<>(snapshots);
    }

    public boolean isEmpty() {
        return snapshots.isEmpty();
    }

    public int getWindowCount() {
        return snapshots.size();
    }

    public int firstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return firstWindowIndex(shuffleModeEnabled);
    }
}
