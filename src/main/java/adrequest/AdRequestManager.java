package adrequest;

import com.google.android.gms.ads.AdRequest;

import adsettings.AdSettings;

/** Builds the ad requests of a SCAR adapter. */
public class AdRequestManager {
    public final AdSettings settings;

    public AdRequestManager(AdSettings settings) {
        this.settings = settings;
    }

    public AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }
}
