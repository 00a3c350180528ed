package app.ads3;

import app.sdk.core.AdSlot;

public class AdSlotRequest {
    public AdSlot slot;

    public AdSlotRequest(AdSlot slot) {
        this.slot = slot;
    }
}
