/*
 * An AdState that carries the AdSlot to request, which starts unset, and a mode that starts at 1.
 */
package app.ads.fullscreen;

import app.ads.base.AdState;

import app.sdk.core.AdSlot;

public final class AdRequestState extends AdState {
    public AdSlot request = null;
    public int mode = 1;

    @Override
    public final long getTimeout() {
        throw null;
    }
}
