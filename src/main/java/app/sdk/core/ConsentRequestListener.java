/*
 * Handles an AppConfig callback that carries a placement and a unit id. On success it queues an
 * SdkStartOrAttachTask with them, this listener and the config on the background executor. On
 * failure it starts no task.
 */
package app.sdk.core;

import appbase.AppConfig;

import executor.TaskExecutor;

import crypto.Decryptor;

public final class ConsentRequestListener implements AppConfig.Callback {
    public final AppConfig consentForm;
    public final SdkManager manager;
    public final String placement;
    public final String unitId;
    public ConsentRequestListener(SdkManager sdkManager, AppConfig appConfig, String placement, String unitId) {
        this.manager = sdkManager;
        this.consentForm = appConfig;
        this.placement = placement;
        this.unitId = unitId;
    }
    @Override 
    public final void onFailure() {
        String tag = this.manager.TAG;
        Decryptor.decode(new byte[]{}, new byte[]{});
    }
    @Override 
    public final void onSuccess() {
        TaskExecutor executor = TaskExecutor.getInstance();
        // The argument order differs from the constructor's: placement comes before this listener,
        // and unitId comes last.
        SdkStartOrAttachTask a0 = new SdkStartOrAttachTask(2, this.placement, this, this.consentForm, this.unitId);
        executor.backgroundExecutor.execute(a0);
    }
}
