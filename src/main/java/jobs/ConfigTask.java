package jobs;

import android.content.Context;

import app.sdk.core.SdkManager;

/** Start-up job: makes the ad configuration ready for the splash. */
public final class ConfigTask implements Runnable {
    public final SdkManager manager;

    public ConfigTask(int kind, SdkManager manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.prepare();
    }
}
