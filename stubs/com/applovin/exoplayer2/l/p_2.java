// Stands in for AppLovin's bundled ExoPlayer ListenerSet under its shrunk name p_2: a_2 is its
// Event, invoked with each listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    public interface a_2 {
        void invoke(Object listener);
    }
}
