// Stand-in for Unity Ads' SCAR adapter base (obfuscated as i_2): the signal reader (a), the
// loaded ads by placement id (b), the error handler (d) and the three ad loads.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adload.AdRequestInfo;
import adsignals.SignalReader;

public abstract class i_2 {
    public SignalReader a;
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    public final c_2<j_2> d;

    public i_2(c_2<j_2> errorHandler) {
        this.d = errorHandler;
    }

    public abstract void a(Context context, AdRequestInfo adConfig, ScarRewardedAdHandler scarHandler);

    public abstract void b(Context context, AdRequestInfo adConfig, ScarInterstitialAdHandler scarHandler);

    public abstract void c(Context context, RelativeLayout layout, AdRequestInfo adConfig, int width, int height, ScarBannerAdHandler scarHandler);
}
