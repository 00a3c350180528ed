// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import android.view.View;

public class i9_2 {
    public static void a(i9_2 target, View view) {
    }
}
