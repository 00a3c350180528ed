// Stand-in for Unity Ads' SCAR signals reader (used by app.ads.scar), over a request factory.
package adsignals;

import adrequest.AdRequestManager;

public class SignalReader {
    public SignalReader(AdRequestManager requestManager) {
    }
}
