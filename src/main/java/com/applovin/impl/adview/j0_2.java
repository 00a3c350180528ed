package com.applovin.impl.adview;

import android.view.ViewGroup;

import app.ads.AdManager;

import com.google.android.gms.ads.AdView;

/** App code (not AppLovin's): puts a banner's ad view back into its container. */
public final class j0_2 implements Runnable {
    public final AdManager manager;
    public final ViewGroup container;
    public final AdView view;
    public final int kind;

    public j0_2(AdManager manager, ViewGroup container, AdView view, int kind) {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdManager.attachAdView(container, view);
    }
}
