package app.ads.request;

import android.app.Activity;

import app.ads.appopen.AppOpenManager;
import app.ads.appopen.events.AppOpenShowCallback;

/** Shows an app-open ad where the configuration asks for one in the place of an interstitial. */
public final class AlternateAdManager {
    public static final AlternateAdManager instance = new AlternateAdManager();

    public void show(Activity activity, AdRequest request, AppOpenShowCallback callback) {
        AppOpenManager.instance.show(activity, request, callback);
    }
}
