// Stand-in for Unity Ads' SCAR banner ad (used by app.ads.scar). No ad fills here: a load reports
// a no-fill error to the adapter's error handler and never calls the listener.
package adformats;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adload.AdLoadListener;
import adload.AdRequestInfo;
import adrequest.AdRequestManager;

public class BannerAdLoader {
    public final AdRequestInfo requestInfo;
    public final c_2<j_2> errorHandler;

    public BannerAdLoader(Context context, RelativeLayout layout, AdRequestManager requestManager, AdRequestInfo requestInfo, int width, int height, c_2<j_2> errorHandler, ScarBannerAdHandler handler) {
        this.requestInfo = requestInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdLoadListener listener) {
        if (errorHandler != null) {
            errorHandler.handleError(new j_2("No fill for " + requestInfo.placementId));
        }
    }
}
