package app.ads.banner;

import app.sdk.core.AdSlot;

/**
 * A load request for one ad slot.
 */
public final class AdSlotRequest {
    public final AdSlot slot;

    public AdSlotRequest(AdSlot slot) {
        this.slot = slot;
    }
}
