/*
 * Links MobileAds initialization completion to SdkManager. It marks the manager as initialized and
 * passes the InitializationStatus, wrapped in a ResultHolder, to the optional callback.
 */
package app.sdk.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import results.ResultListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final ResultListener callback;
    public final SdkManager sdkManager;
    public InitCompleteListener(SdkManager sdkManager, ResultListener callback) {
        this.sdkManager = sdkManager;
        this.callback = callback;
    }
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Set before the callback runs, so any code the callback triggers already sees initialized
        // as true.
        sdkManager.initialized.set(true);
        ResultListener callback = this.callback;
        // A null callback is allowed, since initialize passes its listener through unchanged.
        if (callback != null) {
            ResultHolder holder = new ResultHolder(initializationStatus);
            callback.onResult(holder);
        }
    }
}
