package app.ads.base;

import android.app.Dialog;

import app.sdk.core.AdSlot;

/** How to show a full-screen ad: the slot, the placement name, a loading dialog, a delay and the mode. */
public class ShowParams {
    public final AdSlot adSlot;
    public final String placement;
    public final Dialog dialog;
    public final long delayMillis;
    public final int showMode;
    public final boolean autoShow;

    public ShowParams(AdSlot adSlot, String placement, Dialog dialog, long delayMillis, int showMode, boolean autoShow) {
        this.adSlot = adSlot;
        this.placement = placement;
        this.dialog = dialog;
        this.delayMillis = delayMillis;
        this.showMode = showMode;
        this.autoShow = autoShow;
    }
}
