package app.ads.banner;

import app.ads.AdLoadHandler;

/**
 * A load callback that is also told when no ad filled the request.
 */
public interface AdStateListener extends AdLoadHandler {
    void onNoFill();
}
