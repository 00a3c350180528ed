/*
 * Update-check callback for the splash activity, holding the activity both directly and through a
 * weak reference. As with UpdateCheckCallback, results are dropped while the owner's running flag
 * is set; a found update goes to a TaskRunnable through execute and a failure to a CallbackTask
 * through submit.
 */
package app.update;

import android.app.Activity;

import app.web.TaskRunnable;

import check.ResultCallback;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity;

import crypto.Decryptor;

import executor.TaskExecutor;

import java.lang.ref.WeakReference;

import tasks.CallbackTask;

public final class UpdateSplashCallback extends ResultCallback {
    public final Activity activity;
    public final WeakReference<Activity> activityRef;
    public final UpdateChecker owner;

    public UpdateSplashCallback(UpdateChecker updateChecker, SplashActivity splashActivity) {
        this.owner = updateChecker;
        this.activity = splashActivity;
        this.activityRef = new WeakReference<>(splashActivity);
    }

    @Override // check.ResultCallback
    public final void onCheckSucceeded(UpdateInfo updateInfo) {
        if (this.owner.running.get()) {
            return;
        }
        // The task receives this callback, so it can reach the activity fields.
        TaskExecutor.getInstance().execute(new TaskRunnable(3, this, updateInfo));
    }

    @Override // check.ResultCallback
    public final void onCheckFailed() {
        UpdateChecker updateChecker = UpdateChecker.instance;
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        if (this.owner.running.get()) {
            return;
        }

        TaskExecutor.getInstance().submit(new CallbackTask(this, 1));
    }
}
