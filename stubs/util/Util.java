package util;

import android.os.Build;

/** Stand-in for ExoPlayer's Util under the name the app's code uses: the SDK level and a device description. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    private Util() {
    }
}
