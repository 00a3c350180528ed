package adformats;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adload.AdLoadListener;
import adload.AdRequestInfo;
import adrequest.AdRequestManager;

/** Loads a SCAR interstitial through the ads SDK; the listener hears only a successful load. */
public class InterstitialAdLoader {
    public final Context context;
    public final AdRequestManager manager;
    public final AdRequestInfo info;
    public final c_2<j_2> controller;
    public final ScarInterstitialAdHandler handler;
    public InterstitialAd ad;

    public InterstitialAdLoader(Context context, AdRequestManager manager, AdRequestInfo info, c_2<j_2> controller, ScarInterstitialAdHandler handler) {
        this.context = context;
        this.manager = manager;
        this.info = info;
        this.controller = controller;
        this.handler = handler;
    }

    public void load(final AdLoadListener listener) {
        InterstitialAd.load(context, info.adUnitId, manager.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                listener.onAdLoaded();
            }
        });
    }
}
