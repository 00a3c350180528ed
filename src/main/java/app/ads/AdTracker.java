package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.sdk.core.AdSlot;

/** Counts the clicks and impressions of the ad slots; nothing is sent anywhere. */
public final class AdTracker {
    public static int clicks = 0;
    public static int impressions = 0;

    public static synchronized void trackClick(Context context, AdSlot slot, Bundle params) {
        clicks++;
    }

    public static synchronized void trackImpression(Context context, AdSlot slot, Bundle params) {
        impressions++;
    }
}
