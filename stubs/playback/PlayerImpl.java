package playback;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

/** Stand-in for ExoPlayer's player internals under the other names the app's code uses. */
public class PlayerImpl extends PlayerCore {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = (List) sourceHolders;

    PlayerImpl(SimpleExoPlayer exoPlayer) {
        super(exoPlayer);
    }

    public static class MediaSourceHolderSnapshot extends Snapshot {
        public MediaSourceHolderSnapshot(Object timeline, Object uid) {
            super(timeline, uid);
        }
    }
}
