// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no ad ever fills.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** No network extras are ever added, so there is none to give back. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return null;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
