// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no ad ever fills.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
