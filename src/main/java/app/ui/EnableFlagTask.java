/*
 * Sets the shared static AdFlags.adsEnabled to true whenever it runs.
 */
package app.ui;

import app.ads.AdFlags;

public final class EnableFlagTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        AdFlags.adsEnabled = true;
    }
}
