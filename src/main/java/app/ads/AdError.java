package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Why an ad failed to load, as the ad framework hands it to its callbacks.
 */
public final class AdError {
    public final int code;
    public final String domain;
    public final String message;

    public AdError(LoadAdError loadAdError) {
        this.code = loadAdError.getCode();
        this.domain = loadAdError.getDomain();
        this.message = loadAdError.getMessage();
    }
}
