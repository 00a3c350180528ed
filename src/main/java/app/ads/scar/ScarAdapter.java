/*
 * Builds ad loaders for rewarded, interstitial and banner requests and schedules each load through
 * CommonUtils.runOnUiThread. One AdRequestManager, made from AdSettings with the factory id, is
 * shared by every loader and by the SignalReader kept in the inherited field a. Rewarded and
 * interstitial tasks hold this adapter so a successful load is recorded in its b field, while the
 * banner task gets only the loader.
 */
package app.ads.scar;

import adformats.BannerAdLoader;
import adformats.InterstitialAdLoader;
import adformats.RewardedAdLoader;

import adload.AdRequestInfo;

import adrequest.AdRequestManager;

import adsettings.AdSettings;

import adsignals.SignalReader;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import common.CommonUtils;

public final class ScarAdapter extends i_2 {
    public final AdRequestManager adManager;

    public ScarAdapter(com.unity3d.scar.adapter.common.c_2<j_2> uiController, String factoryId) {
        super(uiController);
        // The manager is built before a is assigned because SignalReader takes it.
        adManager = new AdRequestManager(new AdSettings(factoryId));
        a = new SignalReader(adManager);
    }

    @Override
    public void a(Context context, AdRequestInfo adConfig, ScarRewardedAdHandler scarHandler) {
        // Every loader also receives the inherited field d along with the shared manager.
        RewardedAdLoader ad = new RewardedAdLoader(context, adManager, adConfig, d, scarHandler);
        CommonUtils.runOnUiThread(new RewardedLoadTask(this, ad, adConfig));
    }

    @Override
    public void b(Context context, AdRequestInfo adConfig, ScarInterstitialAdHandler scarHandler) {
        InterstitialAdLoader ad = new InterstitialAdLoader(context, adManager, adConfig, d, scarHandler);
        CommonUtils.runOnUiThread(new InterstitialLoadTask(this, ad, adConfig));
    }

    @Override
    public void c(Context context, RelativeLayout layout, AdRequestInfo adConfig, int width, int height, ScarBannerAdHandler scarHandler) {
        BannerAdLoader ad = new BannerAdLoader(context, layout, adManager, adConfig, width, height, d, scarHandler);
        CommonUtils.runOnUiThread(new BannerLoadTask(ad));
    }
}
