/*
 * Exposes the standard Google Mobile Ads banner size as one shared constant.
 */
package admanager;

import com.google.android.gms.ads.AdSize;

public final class AdSizes {
    public static final AdSize banner = AdSize.BANNER;
}
