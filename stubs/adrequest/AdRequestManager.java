// Stand-in for Unity Ads' SCAR ad request factory (used by app.ads.scar), built from its settings.
package adrequest;

import adsettings.AdSettings;

public class AdRequestManager {
    public AdRequestManager(AdSettings settings) {
    }
}
