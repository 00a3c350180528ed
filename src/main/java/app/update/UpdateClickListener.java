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
        if (updateChecker.getSessionCallback() != null) {
            updateChecker.getSessionCallback().onUpdateAccepted();
        }
        UpdateCallback callback = updateChecker.dialogCallback;
        if (callback != null) {
            callback.onUpdateAccepted();
        }
        UpdateInfo info = updateChecker.updateInfo;
        updateChecker.startUpgrade(this.activity, info);
    }

    public UpdateClickListener(UpdateChecker updateChecker, Activity activity) {
        this.owner = updateChecker;
        this.activity = activity;
    }
}
