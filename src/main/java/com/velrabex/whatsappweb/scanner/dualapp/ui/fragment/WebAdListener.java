/*
 * Ad event listener for WebFragment that ignores load and failure events; on a click it calls the
 * fragment's showAd(true, false), but only while the static WebFragment.AD_STATE equals 3.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment;

import com.velrabex.whatsappweb.scanner.dualapp.ad.BannerAdBase;

public final class WebAdListener implements BannerAdBase.AdEventListener {
    public final WebFragment fragment;

    public WebAdListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdFailed() {

    }

    @Override
    public final void onAdClicked() {
        int state = WebFragment.AD_STATE;
        if (state == 3) {
            fragment.showAd(true, false);
        }
    }
}
