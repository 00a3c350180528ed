/*
 * Records in AdStateHolder.adShowingState whether the last show attempt failed (1) or displayed
 * (0); closing leaves the value unchanged.
 */
package app.ads.state;

import adbase.AdError;

import app.ads.base.ShowListener;

public final class AdShowListener extends ShowListener {
    @Override 
    public final void onAdFailed(AdError error) {
        AdStateHolder.adShowingState = 1;
    }
    @Override 
    public final void onAdClosed(boolean closed) {
    }
    @Override 
    public final void onAdShowed() {
        AdStateHolder.adShowingState = 0;
    }
}
