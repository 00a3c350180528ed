package app.ads;

import android.os.Bundle;

import app.sdk.core.AdSlot;

/** A load request for a slot, with the extras sent along. */
public abstract class AdConfigBase {
    public AdSlot slot;
    public Bundle params;

    public String getKey() {
        return slot == null ? "" : slot.unitId;
    }
}
