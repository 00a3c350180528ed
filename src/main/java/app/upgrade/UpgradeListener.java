/*
 * Reacts to update dialog events by logging analytics and, when the update is skipped, letting the
 * splash flow finish. Showing the dialog and accepting the update each log a pair of events.
 * Skipping, or closing the dialog while the update is not forced, calls onFinish on the held
 * listener if one was given.
 */
package app.upgrade;

import analytics.AnalyticsLogger;

import callbacks.FinishListener;

import app.update.UpdateCallback;
import app.update.UpdateChecker;

import app.ui.SplashFinishListener;

public final class UpgradeListener implements UpdateCallback {
    /**
     * Set from the SplashFinishListener constructor argument and may be null.
     */
    public final FinishListener adHolder;

    public UpgradeListener(SplashFinishListener splashFinishListener) {
        this.adHolder = splashFinishListener;
    }

    @Override
    public final void onDialogShown() {
        AnalyticsLogger.logEvent("upgrade_retain", "show");
        AnalyticsLogger.logEvent("force_upgrade", "show");
    }

    @Override
    public final void onUpdateAccepted() {
        AnalyticsLogger.logEvent("upgrade_retain", "click");
        AnalyticsLogger.logEvent("force_upgrade", "upgrade");
    }

    @Override
    public final void onUpdateSkipped() {
        // Without a holder, a skip does nothing beyond returning.
        if (this.adHolder != null) {
            this.adHolder.onFinish();
        }
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onDialogDismissed() {
    }

    // A dialog closed without "later" (back, outside tap, or after "upgrade") goes on as a skip,
    // unless the update is forced.
    @Override
    public final void onDialogClosed() {
        if (!UpdateChecker.instance.isForced()) {
            onUpdateSkipped();
        }
    }
}
