// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import app.ads.AdAction;

public class c0_2 {
    public static void a(AdAction target) {
    }
}
