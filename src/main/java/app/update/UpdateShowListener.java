/*
 * Marks the checker as running once the update dialog is shown, which makes resume checks and
 * check callbacks ignore new results. It then tells the checker's callback and the pending
 * callback that the dialog appeared.
 */
package app.update;

import android.content.DialogInterface;

import crypto.Decryptor;

public final class UpdateShowListener implements DialogInterface.OnShowListener {
    public final UpdateDialog dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        UpdateChecker updateChecker = this.dialog.owner;
        updateChecker.running.set(true);
        UpdateChecker instance = UpdateChecker.instance;
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        if (updateChecker.getCallback() != null) {
            updateChecker.getCallback().onDialogShown();
        }
        UpdateCallback callback = updateChecker.pending;
        if (callback != null) {
            callback.onDialogShown();
        }
    }

    public UpdateShowListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }
}
