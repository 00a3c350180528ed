/*
 * On dismissal, clears the checker's running flag, then tells the checker's callback and the
 * pending callback that the dialog was dismissed and then closed.
 */
package app.update;

import android.content.DialogInterface;

import crypto.Decryptor;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final UpdateChecker owner;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        UpdateChecker updateChecker = this.owner;
        updateChecker.running.set(false);
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        if (updateChecker.getCallback() != null) {
            updateChecker.getCallback().onDialogDismissed();
            updateChecker.getCallback().onDialogClosed();
        }
        UpdateCallback callback = updateChecker.pending;
        if (callback != null) {
            callback.onDialogDismissed();
            updateChecker.pending.onDialogClosed();
        }
        // Clearing pending after notifying means a later dialog does not notify this callback
        // again unless it is set anew.
        updateChecker.pending = null;
    }

    public UpdateDismissListener(UpdateChecker updateChecker) {
        this.owner = updateChecker;
    }
}
