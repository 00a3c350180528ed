package timeout;

import android.os.Handler;

import app.sdk.core.SplashAdController;

/** Polls the splash ad: once it is available or the timeout has passed, the splash ad step completes. */
public final class SplashAdTimeout implements Runnable {
    public final SplashAdController controller;
    public final long startMillis;
    public final long timeoutMillis;
    public final Handler handler;

    public SplashAdTimeout(SplashAdController controller, long startMillis, long timeoutMillis, Handler handler) {
        this.controller = controller;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (controller.isAdAvailable() || System.currentTimeMillis() - startMillis >= timeoutMillis) {
            controller.onComplete();
        } else {
            handler.postDelayed(this, 1000L);
        }
    }
}
