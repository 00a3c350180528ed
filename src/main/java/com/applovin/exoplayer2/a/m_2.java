package com.applovin.exoplayer2.a;

import android.app.Activity;

import app.sdk.core.ConsentDismissListener;
import app.sdk.core.SdkManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import results.ResultListener;

/** App code (not AppLovin's): once the consent info is updated, shows the form if one is required, then goes on. */
public final class m_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SdkManager manager;
    public final Activity activity;
    public final ResultListener listener;

    public m_2(SdkManager manager, Activity activity, ResultListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(manager, activity, listener));
    }
}
