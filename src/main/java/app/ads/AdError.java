package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * An ad's failure to load, as the ad framework hands it to its callbacks.
 */
public final class AdError {
    public AdError(LoadAdError loadAdError) {
    }
}
