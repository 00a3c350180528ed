package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.app.Activity

/** The screens' name for the AdMob banner they hand to NativeBannerProvider.loadAd. */
class AdEventListener(activity: Activity) : AdMobBanner(activity)
