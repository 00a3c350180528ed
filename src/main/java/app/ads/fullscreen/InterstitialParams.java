/*
 * Builds ShowParams for interstitials, with the shorter constructors filling in fixed defaults.
 */
package app.ads.fullscreen;

import android.app.Dialog;

import app.ads.base.ShowParams;

import app.sdk.core.AdSlot;

public final class InterstitialParams extends ShowParams {
    // Mọi giá trị của variant đều dùng cùng tham số mặc định
    public InterstitialParams(AdSlot adSlot, String placement, boolean autoShow, int variant) {
        // Passes no dialog, a delayMillis of 1000 and a showMode of 0; only the slot, placement
        // and autoShow come from the caller.
        super(adSlot, placement, (Dialog) null, 1000, 0, autoShow);
    }

    public InterstitialParams(AdSlot adSlot, String placement, Dialog dialog, long delayMillis, int showMode, boolean autoShow) {
        super(adSlot, placement, dialog, delayMillis, showMode, autoShow);
    }

    public InterstitialParams(AdSlot adSlot, boolean autoShow) {
        // Fixes the placement to "Inter_MainToNext" and the variant to 1, which the four-argument
        // constructor ignores.
        this(adSlot, "Inter_MainToNext", autoShow, 1);
    }
}
