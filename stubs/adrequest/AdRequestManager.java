// Stand-in for Unity Ads' SCAR ad request factory (used by app.ads4), built from its settings.
package adrequest;

import adsettings.AdSettings;

public class AdRequestManager {
    public final AdSettings settings;

    public AdRequestManager(AdSettings settings) {
        this.settings = settings;
    }
}
