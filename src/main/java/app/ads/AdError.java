package app.ads;

import com.google.android.gms.ads.LoadAdError;

/** A failed banner or native load, as the ad SDK reported it. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(LoadAdError error) {
        this.code = error.getCode();
        this.message = error.getMessage();
    }
}
