package app.upgrade;

import analytics.AnalyticsLogger;

import app.flow.ContinueListener;

import app.update.UpdateCallback;

import app.ui.SplashFinishListener;

public final class UpgradeListener implements UpdateCallback {
    public final ContinueListener adHolder;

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
        ContinueListener adHolder2 = this.adHolder;
        if (adHolder2 != null) {
            adHolder2.onContinue();
        }
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onDialogDismissed() {
    }

    @Override
    public final void onDownloadCompleted() {
    }
}
