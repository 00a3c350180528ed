package com.velrabex.whatsappweb.scanner.dualapp.ad

/** Keeps a banner's load state and tells each of its listeners how the load went. */
class AdLoadCallback(private val banner: BannerAdBase) {

    fun onAdLoaded() {
        banner.mIsAdLoaded = true
        banner.mLoadFailed = false
        banner.adListeners.toList().forEach { it.onAdLoaded() }
    }

    fun onAdFailed() {
        banner.mIsAdLoaded = false
        banner.mLoadFailed = true
        banner.adListeners.toList().forEach { it.onAdFailed() }
    }

    fun onAdClicked() {
        banner.adListeners.toList().forEach { it.onAdClicked() }
    }
}
