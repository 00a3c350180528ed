/*
 * Holds static ad flags and a helper that shows a slot's interstitial through InterstitialManager.
 * showAd reports true to the caller on both close and failure, and reloads the same slot after a
 * show or a failed show so the next call has an ad ready.
 */
package app.ads.state;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.base.LoadedAd;
import app.ads.base.ShowError;
import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.events.InterstitialShowCallback;
import app.ads.fullscreen.InterstitialParams;
import app.callback.AdLoadCallback;
import app.helper.InterstitialAdHelper;
import app.sdk.core.AdSlot;
import placement.AdPlacements;

public class AdStateHolder {
    /**
     * Built from the two placement ids in AdPlacements when the holder is constructed.
     */
    public final AdIdWrapper adIdWrapper = new AdIdWrapper(AdPlacements.primaryId, AdPlacements.secondaryId);
    public static boolean adReady = false;
    public static int pendingCount = 0;
    public static int adShowingState = 0;
    public static int counter = 0;

    /** Shows the slot's interstitial if one is loaded; the callback runs when it closes, or at once when none shows. */
    public static void showAd(final Activity activity, final AdSlot slot, final AdLoadCallback callback) {
        InterstitialManager.getInstance().show(activity, new InterstitialParams(slot, true), new InterstitialShowCallback() {
            @Override
            public void onAdClosed() {
                callback.onResult(true);
            }

            @Override
            public void onAdFailedToShow(ShowError showError) {
                // Reports true here as on close, so the caller cannot tell a failed show from a
                // closed one.
                callback.onResult(true);
                // Reloads with the application context rather than the activity, and passes no
                // load callback.
                InterstitialManager.getInstance().load(activity.getApplicationContext(), slot, null);
            }

            @Override
            public void onAdLoaded(LoadedAd<InterstitialAd> loadedAd) {
            }

            @Override
            public void onAdShowed() {
                // Records the show time in InterstitialAdHelper's default ad info before the
                // reload starts.
                InterstitialAdHelper.defaultAdInfo.setLastShowAdInTimeMs(System.currentTimeMillis());
                InterstitialManager.getInstance().load(activity.getApplicationContext(), slot, null);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onMuteChanged(boolean muted) {
            }
        });
    }
}
