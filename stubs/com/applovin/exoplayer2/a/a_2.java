// Stand-in for an internal class of AppLovin's bundled ExoPlayer (its analytics collector) that the first commit names (no registry serves it): does nothing.
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class a_2 {
    public static void q(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }
}
