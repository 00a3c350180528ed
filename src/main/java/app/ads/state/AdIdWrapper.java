package app.ads.state;

import app.sdk.core.AdSlot;

/** The ad slot of a place in the app, with an optional backup slot. */
public final class AdIdWrapper {
    public final AdSlot adIds;
    public final AdSlot backupAdIds;

    public AdIdWrapper(AdSlot adIds, AdSlot backupAdIds) {
        this.adIds = adIds;
        this.backupAdIds = backupAdIds;
    }
}
