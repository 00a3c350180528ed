// Stand-in for the analytics listener of AppLovin's bundled ExoPlayer under its shrunk name b_2 (no registry serves it): a_2 is its event time.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }
}
