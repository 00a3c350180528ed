package app.ads3;

import app.ads.AdLoadHandler;

/** Hears a native or banner slot's loads, and that no ad filled. */
public interface AdStateListener extends AdLoadHandler {
    void onNoFill();
}
