/*
 * A final LoadedAd subtype that passes whatever object it wraps on to its parent.
 */
package app.ads.fullscreen;

import app.ads.base.LoadedAd;

public final class AdLoadCallbackWrapper extends LoadedAd {
    public AdLoadCallbackWrapper(Object o) {
        super(o);
    }
}
