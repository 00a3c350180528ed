package playback;

import com.google.android.exoplayer2.C;

/** Stand-in for ExoPlayer's C.msToUs under the other name the app's code uses. */
public final class TimeConversion {
    private TimeConversion() {
    }

    public static long toMicros(long timeMs) {
        return C.msToUs(timeMs);
    }
}
