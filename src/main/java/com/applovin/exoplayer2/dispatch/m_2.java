package com.applovin.exoplayer2.dispatch;

import android.app.Activity;
import android.content.Context;

import app.sdk.core.SdkManager;
import appopen.AppOpenFlow;
import results.ResultListener;

/** App code (not AppLovin's): once the ad SDK has started, loads the app-open ad. */
public final class m_2 implements ResultListener {
    public final SdkManager manager;
    public final Context context;

    public m_2(SdkManager manager, Activity activity, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        AppOpenFlow.instance.load(context, manager.getSettings().appOpenConfig.placement);
    }
}
