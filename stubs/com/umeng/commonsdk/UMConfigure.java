package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure (analytics service, not served here): starts nothing, records nothing. */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
