package app.ads.request;

import android.app.Dialog;

import app.ads.base.ShowParams;
import app.sdk.core.AdSlot;

/** A request to show an app-open ad in the place of an interstitial; a priority request goes first. */
public class AdRequest extends ShowParams {
    public boolean isPriority = false;

    public AdRequest(AdSlot adSlot, String placement, Dialog dialog, long delayMillis, int showMode, boolean autoShow) {
        super(adSlot, placement, dialog, delayMillis, showMode, autoShow);
    }
}
