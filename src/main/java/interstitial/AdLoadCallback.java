/*
 * Receives AdController's load result: the loaded interstitial, or an AdShowError with the
 * failure's code and message.
 */
package interstitial;

import adbase.AdLoadResult;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import errors.AdShowError;

public abstract class AdLoadCallback {
    public abstract void onAdFailedToLoad(AdShowError error);

    public abstract void onAdLoaded(AdLoadResult<InterstitialAd> result);
}
