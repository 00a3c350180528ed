// Stand-in for the AppLovin MAX native ad classes (no registry serves them): no native ad ever exists.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
