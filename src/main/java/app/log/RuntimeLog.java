package app.log;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
    public static void logFormatted(String tag, String format, Object arg) {
        String finalTag = buildTag(tag);
        // Level 3 is Log.DEBUG, so formatting happens only when debug logging is enabled for the
        // final tag.
        if (Log.isLoggable(finalTag, 3)) {
            // The message is formatted but not written anywhere.
            String.format(format, arg);
        }
    }

    public static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // "TRuntime." is 9 characters, so any tag longer than 14 characters gets cut.
            String fullTag = "TRuntime.".concat(tag);
            // Before API 26 the tag is cut to 23 characters.
            return fullTag.length() > 23 ? fullTag.substring(0, 23) : fullTag;
        }
        return "TRuntime.".concat(tag);
    }
}
