package com.applovin.impl.adview;

import android.view.ViewGroup;

import app.ads.AdManager;

import com.google.android.gms.ads.AdView;

/** App code (not AppLovin's): puts a banner's ad view back into its container. */
public final class j0_2 implements Runnable {
    public final ViewGroup container;
    public final AdView view;

    public j0_2(AdManager manager, ViewGroup container, AdView view, int kind) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void run() {
        AdManager.attachAdView(container, view);
    }
}
