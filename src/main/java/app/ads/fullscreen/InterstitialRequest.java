/*
 * An AdRequest for interstitials that passes the slot and preload flag on unchanged.
 */
package app.ads.fullscreen;

import app.ads.base.AdRequest;

import app.sdk.core.AdSlot;

public final class InterstitialRequest extends AdRequest {
    public InterstitialRequest(AdSlot adSlot, boolean preload) {
        super(adSlot, preload);
    }
}
