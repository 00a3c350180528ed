// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

public class n6_2 {
    public static void a(n6_2 target, b2_2 value) {
    }
}
