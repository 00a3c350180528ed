// Stand-in for the AppLovin MAX native ad classes (no registry serves them): no native ad ever exists.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
