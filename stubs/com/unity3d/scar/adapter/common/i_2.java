// Stand-in for an internal class of the Unity Ads SDK (its Google-ads "SCAR" adapter) that the first commit names (no registry serves it).
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.HashMap;
import java.util.Map;

import adload.AdRequestInfo;

/** Base of a SCAR adapter: its signal reader (a), its loaded ads by placement (b) and its UI controller (d). */
public abstract class i_2 {
    public Object a;
    public final Map<String, Object> b = new HashMap<>();
    public final c_2<j_2> d;

    public i_2(c_2<j_2> uiController) {
        this.d = uiController;
    }

    public abstract void a(Context context, AdRequestInfo info, ScarRewardedAdHandler handler);

    public abstract void b(Context context, AdRequestInfo info, ScarInterstitialAdHandler handler);

    public abstract void c(Context context, RelativeLayout layout, AdRequestInfo info, int width, int height, ScarBannerAdHandler handler);
}
