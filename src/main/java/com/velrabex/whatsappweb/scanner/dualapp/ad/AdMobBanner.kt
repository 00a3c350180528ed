/*
 * Banner view that hands its own loading to the shared AdManager. loadAd packs the ad ids, the
 * given id, this view and the banner size into an AdViewHolder. It passes an AdLoadHandler built
 * on the caller's callback.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import app.ads.state.AdIdWrapper
import app.ads.AdManager
import admanager.AdSizes
import app.ads.AdViewHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdView

@SuppressLint("ViewConstructor")
class AdMobBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BannerAdBase(context, attrs) {

    private var adView: AdView? = null

    override fun destroy() {
        adView?.destroy()
    }

    override fun loadAd(
        activity: Activity,
        adIdWrapper: AdIdWrapper,
        adId : String,
        callback: AdLoadCallback,
    ) {
        val handler = AdLoadHandler(this, callback)
        AdManager.instance.loadAd(activity, AdViewHolder(adIdWrapper.adIds, adId, this, AdSizes.banner, this), handler)
    }
}
