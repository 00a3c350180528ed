package app.sdk.core;

import android.view.ViewGroup;

import app.ads.AdManager;
import appbase.AppConfig;

import com.google.android.gms.ads.AdView;

/**
 * A Runnable of two kinds: kind 2 starts the ad SDK once consent is given
 * (ConsentRequestListener); the banner kind puts a banner's ad view back into its container.
 */
public final class SdkStartOrAttachTask implements Runnable {
    public final int kind;
    public final ConsentRequestListener listener;
    public final AppConfig appConfig;
    public final AdView view;
    public final ViewGroup container;

    public SdkStartOrAttachTask(int kind, String placement, ConsentRequestListener listener, AppConfig appConfig, String unitId) {
        this.kind = kind;
        this.listener = listener;
        this.appConfig = appConfig;
        this.view = null;
        this.container = null;
    }

    public SdkStartOrAttachTask(AdManager manager, String tag, AdView view, ViewGroup container) {
        this.kind = 0;
        this.listener = null;
        this.appConfig = null;
        this.view = view;
        this.container = container;
    }

    @Override
    public void run() {
        if (kind == 2) {
            listener.manager.initialize(appConfig, null, listener.manager.callback);
        } else {
            AdManager.attachAdView(container, view);
        }
    }
}
