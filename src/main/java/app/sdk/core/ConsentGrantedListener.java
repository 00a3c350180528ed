/*
 * Handles an AppConfig callback. On success it queues a TaskRunnable, built with 2, this listener
 * and the config, on the TaskExecutor background executor. On failure it starts no task.
 */
package app.sdk.core;

import appbase.AppConfig;

import executor.TaskExecutor;

import crypto.Decryptor;

import app.web.TaskRunnable;

public final class ConsentGrantedListener implements AppConfig.Callback {
    public final AppConfig consentForm;
    public final SdkManager manager;
    public ConsentGrantedListener(SdkManager manager, AppConfig appConfig) {
        this.manager = manager;
        this.consentForm = appConfig;
    }
    @Override 
    public final void onFailure() {
        String tag = manager.TAG;
        Decryptor.decode(new byte[]{}, new byte[]{});
    }
    @Override 
    public final void onSuccess() {
        TaskExecutor executor = TaskExecutor.getInstance();
        TaskRunnable runnable = new TaskRunnable(2, this, consentForm);
        // Runs off the calling thread, so onSuccess returns at once.
        executor.backgroundExecutor.execute(runnable);
    }
}
