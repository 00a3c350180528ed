// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import java.util.Map;

public class dd {
    public static void a(Map<?, ?> target) {
    }
}
