package appbase;

import android.content.Context;

/** The application as the ad SDK sees it. */
public interface AppConfig {
    Context getApplicationContext();

    /** Whether the ad SDK is initialised at all. */
    default boolean shouldInitAds() {
        return true;
    }

    interface Callback {
        void onSuccess();

        void onFailure();
    }
}
