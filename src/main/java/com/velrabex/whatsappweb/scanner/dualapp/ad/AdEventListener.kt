package com.velrabex.whatsappweb.scanner.dualapp.ad

/**
 * The banner the screens hand to `NativeBannerProvider.loadAd` as `AdEventListener(activity)`:
 * the app's AdMob banner.
 */
typealias AdEventListener = AdMobBanner
