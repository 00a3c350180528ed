/*
 * Decides when and how full-screen ads are shown. showInterstitial picks a path from the
 * configured mode: mode 2 with a non-null request goes through AlternateAdManager as a priority
 * request, and every other case goes through AdManager.showAd. showAdWithThrottle lets only every
 * second call try an ad, and only once AdTimer reports that 8000 ms have passed. In all other
 * cases it reports true to the callback at once.
 */
package app.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdExtraInfo
import app.ads.request.AdRequest
import app.ads.request.AlternateAdManager
import app.ads.state.AdShowListener
import app.ads.state.AdStateHolder
import app.ads.state.AdThrottle
import app.sdk.core.SdkManager
import app.ads.fullscreen.AdManager
import app.ads.fullscreen.InterstitialParams
import app.ads.fullscreen.AppOpenEventListener
import app.callback.AdLoadCallback
import app.mask.AppMaskHelper
import crypto.Decryptor as EncodedStrings
import app.timing.AdTimer

object InterstitialAdHelper {
    @JvmField
    val defaultAdInfo = AdExtraInfo(0L, false)
    @JvmField
    val adLoader = AdStateHolder()

    fun showInterstitial(activity: Activity) {
        AdManager.getInstance()

        val adShowListener = AdShowListener()

        // One parameter set serves both paths, and the mode-2 branch copies its fields into an
        // AdRequest.
        val params = InterstitialParams(
            AdManager.getConfig().request,
            "Inter_Enter",
            true,
            0
        )

        SdkManager.instance.prepare()
        // A null request also sends mode 2 to the final branch, which behaves like mode 1.
        if (AdManager.getConfig().mode == 1 && AdManager.getConfig().request != null) {
            EncodedStrings.decode(byteArrayOf(), byteArrayOf())
            AdManager.showAd(activity, params, adShowListener)
        } else if (AdManager.getConfig().mode == 2 && AdManager.getConfig().request != null) {
            EncodedStrings.decode(byteArrayOf(), byteArrayOf())

            val listener: AppOpenEventListener = AppOpenEventListener(adShowListener)
            val task: AdRequest = AdRequest(
                params.adSlot,
                params.placement,
                params.dialog,
                params.delayMillis,
                params.showMode,
                params.autoShow
            )
            task.isPriority = true

            AlternateAdManager.instance.show(activity, task, listener)
        } else {
            EncodedStrings.decode(byteArrayOf(), byteArrayOf())
            AdManager.showAd(activity, params, adShowListener)
        }
    }
    fun showAdWithThrottle(
        activity: FragmentActivity,
        adLoadCallback: AdLoadCallback
    ) {
        // Only every second request may show an ad
        if (++AdThrottle.requestCount >= 2) {
            AppMaskHelper.getInstance()
            val allowed = AdTimer.hasElapsed(8000L)
            if (allowed) {
                // The counter resets only when an ad is attempted, so the next ad needs two more
                // calls.
                AdThrottle.requestCount = 0
                val adIdWrapper = adLoader.adIdWrapper
                val id = adIdWrapper.adIds

                // The primary ids are preferred. The backup ids are used only when the primary is
                // not ready and the backup is, and if neither is ready the primary ids are still
                // passed to showAd.
                if (AppMaskHelper.getInstance().isReady(id)) {
                    AdStateHolder.showAd(activity, id, adLoadCallback)
                } else {
                    val secondary = adIdWrapper.backupAdIds

                    if (secondary != null && AppMaskHelper.getInstance().isReady(secondary)) {
                        AdStateHolder.showAd(activity, secondary, adLoadCallback)
                    } else {
                        AdStateHolder.showAd(activity, id, adLoadCallback)
                    }
                }
            } else {
                // Setting 1 rather than 0 means the very next call retries the timer check instead
                // of waiting two calls: counts go 1, 2 (too soon), 1, 2 (retry).
                AdThrottle.requestCount = 1
                adLoadCallback.onResult(true)
            }
        } else {
            adLoadCallback.onResult(true)
        }
    }
}
