// Stand-in for an internal class of AppLovin's bundled ExoPlayer (its analytics collector) that the first commit names (no registry serves it): does nothing.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }
}
