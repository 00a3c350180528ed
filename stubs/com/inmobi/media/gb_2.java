// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

public class gb_2 {
    public static void a(gb_2 target, String value) {
    }
}
