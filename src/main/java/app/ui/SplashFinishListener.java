/*
 * When the splash finishes, resets the shared ad counter, opens UltraMainActivity, logs an
 * open_app event and closes the splash.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.content.Intent;

import app.ads.state.AdStateHolder;
import app.helper.InterstitialAdHelper;

import callbacks.FinishListener;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity;
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity;

public final class SplashFinishListener implements FinishListener {
    public final SplashActivity activity;

    public SplashFinishListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // callbacks.FinishListener
    public final void onFinish() {
        // getClass throws NullPointerException if InterstitialAdHelper.adLoader is null, stopping
        // before navigation.
        InterstitialAdHelper.adLoader.getClass();
        AdStateHolder.counter = 0;
        SplashActivity splashActivity = this.activity;
        // The next activity is started before finish so the splash is not left on the back stack.
        splashActivity.startActivity(new Intent(splashActivity, (Class<?>) UltraMainActivity.class));
        AnalyticsLogger.logEvent("open_app");
        splashActivity.finish();
    }
}
