package com.applovin.exoplayer2.h;

import android.app.Activity;

import app.sdk.core.SdkManager;
import appbase.AppConfig;
import results.ResultListener;

/** App code (not AppLovin's): the same SdkManager.initialize task as g0_2, under the name the main-thread call uses. */
public final class h0_2 extends g0_2 {
    public h0_2(SdkManager manager, AppConfig appConfig, Activity activity, ResultListener listener, int kind) {
        super(manager, appConfig, activity, listener, kind);
    }
}
