package app.mask;

import app.ads.interstitial.InterstitialManager;
import app.sdk.core.AdSlot;

/** Tells whether the full-screen ad that would mask the screen is loaded for a slot. */
public final class AppMaskHelper {
    private static final AppMaskHelper INSTANCE = new AppMaskHelper();

    public static AppMaskHelper getInstance() {
        return INSTANCE;
    }

    public boolean isReady(AdSlot slot) {
        return InterstitialManager.getInstance().isReady(slot);
    }
}
