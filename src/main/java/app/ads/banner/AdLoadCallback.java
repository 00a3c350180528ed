/*
 * Adapts a loader's result callback to AdLoaderState: when results arrive and no ad has been
 * delivered, it sets the loader's state to 7 and tells its state listener that nothing filled.
 */
package app.ads.banner;

import java.util.List;

import app.ads.AdResultCallback;
import app.ads.loader.AdCallbackBase;
import app.ads.loader.AdResult;
import app.ads.options.AdOptions;

public final class AdLoadCallback extends AdCallbackBase {

    public AdLoadCallback(AdLoaderState manager, AdRequestConfig config) {
        this.manager = manager;
    }
    public final AdLoaderState manager;

    @Override
    public void onOptions(AdOptions options) {}

    @Override
    public void onResult(AdResultCallback<List<AdResult>> result) {
        AdLoaderState host = this.manager;
        // State 4 means an ad has already been delivered.
        if (host.getStateListener() != null && host.loadState != 4) {
            // The state is set before onNoFill is called, so the listener already sees 7.
            host.loadState = 7;
            ((AdStateListener) host.getStateListener()).onNoFill();
        }
    }

    @Override
    public void onComplete() {}
}
