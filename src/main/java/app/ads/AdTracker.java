/*
 * Click and impression reports go to logcat at info level under the AdTracker tag, naming the
 * slot's unit and its parameter bundle.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.sdk.core.AdSlot;

/**
 * Reports ad clicks and impressions of a slot.
 */
public final class AdTracker {
    private static final String TAG = "AdTracker";

    private AdTracker() {
    }

    /**
     * The slot must be non-null, because its unitId is read.
     */
    public static void trackClick(Context context, AdSlot slot, Bundle params) {
        Log.i(TAG, "click " + slot.unitId + " " + params);
    }

    public static void trackImpression(Context context, AdSlot slot, Bundle params) {
        Log.i(TAG, "impression " + slot.unitId + " " + params);
    }
}
