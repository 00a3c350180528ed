package util;

import android.util.Log;

/** Stand-in for ExoPlayer's Log under the name the app's code uses. */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("ExoPlayer", message, throwable);
    }
}
