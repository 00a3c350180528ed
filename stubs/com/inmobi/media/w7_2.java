// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

public class w7_2 {
    public static void b(w7_2 target) {
    }
}
