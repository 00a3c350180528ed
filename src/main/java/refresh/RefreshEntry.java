/*
 * An AdEntry subclass that is constructed from an ad slot and a RefreshMode.
 */
package refresh;

import app.ads.AdEntry;
import app.sdk.core.AdSlot;

public class RefreshEntry extends AdEntry {
    public RefreshEntry(AdSlot placement, RefreshMode mode) {
    }
}
