package adformats;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adload.AdRequestInfo;
import adrequest.AdRequestManager;

/** Loads a SCAR banner into its layout; the ad view is added only once it has loaded. */
public class BannerAdLoader {
    public final Context context;
    public final RelativeLayout layout;
    public final AdRequestManager manager;
    public final AdRequestInfo info;
    public final int width;
    public final int height;
    public final c_2<j_2> controller;
    public final ScarBannerAdHandler handler;

    public BannerAdLoader(Context context, RelativeLayout layout, AdRequestManager manager, AdRequestInfo info, int width, int height, c_2<j_2> controller, ScarBannerAdHandler handler) {
        this.context = context;
        this.layout = layout;
        this.manager = manager;
        this.info = info;
        this.width = width;
        this.height = height;
        this.controller = controller;
        this.handler = handler;
    }

    public void load() {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(info.adUnitId);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.addView(adView);
            }
        });
        adView.loadAd(manager.buildRequest());
    }
}
