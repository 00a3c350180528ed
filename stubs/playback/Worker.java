package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's internal player under the names the app's code uses: the messages the
 * code sends to its handler go to the real player: 17 sets the sources, 0 prepares, 11 sets the
 * repeat mode (arg1).
 */
public class Worker {
    public final Handler handler;
    final SimpleExoPlayer exoPlayer;

    Worker(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), this::handle);
    }

    private boolean handle(Message msg) {
        switch (msg.what) {
            case 17:
                SourceUpdate update = (SourceUpdate) msg.obj;
                List<MediaSource> sources = new ArrayList<>();
                for (SourceList.Holder holder : update.holders) {
                    sources.add(holder.source.exoSource);
                }
                exoPlayer.setMediaSources(sources, true);
                return true;
            case 0:
                exoPlayer.prepare();
                return true;
            case 11:
                exoPlayer.setRepeatMode(msg.arg1);
                return true;
            default:
                return false;
        }
    }

    /** Releases the real player; true when done. */
    public boolean release() {
        exoPlayer.release();
        return true;
    }

    public static class SourceUpdate {
        public final List<? extends SourceList.Holder> holders;

        public SourceUpdate(List<? extends SourceList.Holder> holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
            this.holders = holders;
        }
    }
}
