package refresh;

import app.ads.AdEntry;
import app.sdk.core.AdSlot;

public class RefreshEntry extends AdEntry {
    public final AdSlot placement;
    public final RefreshMode mode;

    public RefreshEntry(AdSlot placement, RefreshMode mode) {
        this.placement = placement;
        this.mode = mode;
    }
}
