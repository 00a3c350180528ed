/*
 * Holds one ad slot, which AdRegistry hands to the interstitial manager to preload.
 */
package registry;

import app.sdk.core.AdSlot;

public class AdUnit {
    public AdSlot slot;

    public AdUnit(AdSlot slot) {
        this.slot = slot;
    }
}
