// Stand-in for Unity Ads' SCAR interstitial ad (used by app.ads.scar). No ad fills here: a load reports
// a no-fill error to the adapter's error handler and never calls the listener.
package adformats;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adload.AdLoadListener;
import adload.AdRequestInfo;
import adrequest.AdRequestManager;

public class InterstitialAdLoader {
    public final AdRequestInfo requestInfo;
    public final c_2<j_2> errorHandler;

    public InterstitialAdLoader(Context context, AdRequestManager requestManager, AdRequestInfo requestInfo, c_2<j_2> errorHandler, ScarInterstitialAdHandler handler) {
        this.requestInfo = requestInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdLoadListener listener) {
        if (errorHandler != null) {
            errorHandler.handleError(new j_2("No fill for " + requestInfo.placementId));
        }
    }
}
