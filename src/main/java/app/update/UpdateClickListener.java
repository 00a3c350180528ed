/*
 * Handles the dialog's accept button by notifying the checker's own callback and then its pending
 * callback of acceptance, and finally passing the stored update info to the checker's handleAction
 * with the activity given at construction.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;

import crypto.Decryptor;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final UpdateChecker owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        UpdateChecker updateChecker = this.owner;
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        if (updateChecker.getCallback() != null) {
            updateChecker.getCallback().onUpdateAccepted();
        }
        // The pending callback is told after the checker's callback; both are null-checked, so
        // either may be absent.
        UpdateCallback callback = updateChecker.pending;
        if (callback != null) {
            callback.onUpdateAccepted();
        }
        UpdateInfo info = updateChecker.info;
        updateChecker.handleAction(this.activity, info);
    }

    public UpdateClickListener(UpdateChecker updateChecker, Activity activity) {
        this.owner = updateChecker;
        this.activity = activity;
    }
}
