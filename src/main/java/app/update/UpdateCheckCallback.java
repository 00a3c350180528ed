/*
 * Receives the outcome of an update check and hands it to background tasks unless an update dialog
 * is already running. A found update goes to an UpdateFoundTask through execute and a failure to a
 * LoadingOrCheckTask through submit; both are dropped when the owner's running flag is set.
 */
package app.update;

import app.web.LoadingOrCheckTask;

import check.ResultCallback;

import executor.TaskExecutor;

import tasks.UpdateFoundTask;

public final class UpdateCheckCallback extends ResultCallback {
    public final UpdateChecker owner;

    @Override // check.ResultCallback
    public final void onCheckSucceeded(UpdateInfo updateInfo) {
        if (this.owner.running.get()) {
            return;
        }
        TaskExecutor.getInstance().execute(new UpdateFoundTask(1, this, updateInfo));
    }

    @Override // check.ResultCallback
    public final void onCheckFailed() {
        if (this.owner.running.get()) {
            return;
        }

        TaskExecutor.getInstance().submit(new LoadingOrCheckTask(this, 9));
    }

    public UpdateCheckCallback(UpdateChecker updateChecker) {
        this.owner = updateChecker;
    }
}
