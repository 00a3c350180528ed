package com.applovin.exoplayer2.a;

import android.app.Activity;

import app.sdk.core.SdkManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import results.ResultListener;

/** App code (not AppLovin's): when the consent info can't be updated, the SDK starts anyway. */
public final class k_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SdkManager manager;
    public final Activity activity;
    public final ResultListener listener;

    public k_2(SdkManager manager, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        manager.loadConsentThenInit(manager.requestConfig, activity, listener);
    }
}
