/*
 * Policy over AdEntry items that starts with no entries and reports a fixed refresh interval.
 */
package app.ads;

import app.ads.base.BasePolicy;

public final class RefreshPolicy extends BasePolicy<AdEntry> {
    public final boolean enabled = true;

    public RefreshPolicy() {
        this.entries.clear();
    }

    @Override
    public final long getRefreshInterval() {
        return 3000000L;
    }
}
