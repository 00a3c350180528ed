// Stand-in for an internal class of the Vungle (Liftoff) SDK that the app's code names (no registry serves it): does nothing.
package com.vungle.ads.internal;

import android.view.View;

public class e_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
