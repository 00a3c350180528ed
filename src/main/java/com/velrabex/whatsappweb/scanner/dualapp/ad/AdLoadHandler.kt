package com.velrabex.whatsappweb.scanner.dualapp.ad

import admanager.AdLoadListener
import com.google.android.gms.ads.LoadAdError

/** Hands the banner manager's load events for an AdMob banner to the banner's callback. */
class AdLoadHandler(banner: AdMobBanner, private val callback: AdLoadCallback) : AdLoadListener {

    override fun onAdLoaded() {
        callback.onAdLoaded()
    }

    override fun onAdFailed(error: LoadAdError?) {
        callback.onAdFailed()
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }
}
