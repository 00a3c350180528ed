/*
 * Load callback that receives either the loaded ad of type T or an error.
 */
package app.ads.base;

import app.ads.error.LoadError;

public interface LoadListener<T> extends LoadCallback {
    void onLoaded(LoadedAd<T> ad);

    void onLoadFailed(LoadError error);
}
