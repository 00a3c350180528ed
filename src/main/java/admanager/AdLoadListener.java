package admanager;

import com.google.android.gms.ads.LoadAdError;

/** Hears how a banner load went. */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed(LoadAdError error);

    void onAdClicked();
}
