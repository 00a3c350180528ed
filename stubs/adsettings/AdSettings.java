// Stand-in for Unity Ads' SCAR request settings (used by app.ads.scar): the id of the request factory.
package adsettings;

public class AdSettings {
    public AdSettings(String factoryId) {
    }
}
