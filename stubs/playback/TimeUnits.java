package playback;

import com.google.android.exoplayer2.C;

/** Stand-in for ExoPlayer's C.msToUs under the name the app's code uses. */
public final class TimeUnits {
    private TimeUnits() {
    }

    public static long msToUs(long timeMs) {
        return C.msToUs(timeMs);
    }
}
