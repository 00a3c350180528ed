package com.applovin.exoplayer2.h;

import android.app.Activity;

import app.sdk.core.SdkManager;
import appbase.AppConfig;
import results.ResultListener;

/** App code (not AppLovin's): runs SdkManager.initialize off the caller's thread. */
public class g0_2 implements Runnable {
    public final SdkManager manager;
    public final AppConfig appConfig;
    public final Activity activity;
    public final ResultListener listener;

    public g0_2(SdkManager manager, AppConfig appConfig, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.appConfig = appConfig;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initialize(appConfig, activity, listener);
    }
}
