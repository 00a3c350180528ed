// Stand-in for Google Mobile Ads' NativeAd: only its load listener type (no ad ever fills here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
