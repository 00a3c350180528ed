package app.ads;

import android.os.Bundle;

import app.sdk.core.AdSlot;

/**
 * One ad request: the slot it fills and the extra parameters sent with its tracking events.
 */
public abstract class AdConfigBase {
    public AdSlot slot;
    public Bundle params = new Bundle();

    // Requests are kept per ad unit.
    public String getKey() {
        return slot == null ? "" : slot.unitId;
    }
}
