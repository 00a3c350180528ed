// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9_2 {
    public static void E(e9_2 target, AdMetaInfo info) {
    }

    public static void z(e9_2 target) {
    }
}
