package jobs;

import android.content.Context;

import app.sdk.core.SdkManager;

/** Start-up job: makes the ad configuration ready for the splash. */
public final class ConfigTask implements Runnable {
    public final int kind;
    public final SdkManager manager;
    public final Context context;

    public ConfigTask(int kind, SdkManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.prepare();
    }
}
