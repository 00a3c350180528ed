package app.sdk.core;

import ui.ConsentHostActivity;

/**
 * Posted by SdkManager.initialize to tell the consent host it may go on;
 * kind 14 is posted by the video guide to release its player's analytics, which the stand-in
 * (playback.PlayerCore.AnalyticsCollector) keeps no listeners for.
 */
public final class ConsentReadyTask implements Runnable {
    public final Object activity;
    public final int kind;

    public ConsentReadyTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            return;
        }
        ((ConsentHostActivity) activity).onConsentReady();
    }
}
