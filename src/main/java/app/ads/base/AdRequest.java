/*
 * Load request for one slot, with a flag saying whether it is a preload rather than an immediate
 * load.
 */
package app.ads.base;

import app.sdk.core.AdSlot;

public class AdRequest implements LoadRequest {
    public final AdSlot slot;
    public final boolean preload;

    public AdRequest(AdSlot slot, boolean preload) {
        this.slot = slot;
        this.preload = preload;
    }
}
