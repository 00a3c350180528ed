// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import android.view.View;

public class o8_2 {
    public static void a(o8_2 target, c8_2 value, View view) {
    }
}
