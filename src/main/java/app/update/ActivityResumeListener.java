/*
 * Reacts to each activity resume by recording the activity for the update checker and, when no
 * update dialog is running, starting an update check. The resumed activity is stored as a weak
 * reference on the shared UpdateChecker, so later dialog code can reach the current screen without
 * keeping it alive. The running flag, which the show and dismiss listeners toggle, gates the check
 * so that a visible dialog does not get a second one stacked on it. Results flow into an
 * UpdateCheckCallback, either at once from cached config or from a request posted to the app
 * lifecycle.
 */
package app.update;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import context.ContextProvider;

import crypto.Decryptor;

import java.lang.ref.WeakReference;

import lifecycle.ActivityCallbacks;
import lifecycle.AppLifecycle;

public final class ActivityResumeListener implements ActivityCallbacks {
    public final UpdateChecker owner;

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    public ActivityResumeListener(UpdateChecker updateChecker) {
        this.owner = updateChecker;
    }

    @Override // lifecycle.ActivityCallbacks
    public final void onActivityResumed(@NonNull Activity activity) {
        // The reference is refreshed before the running check, so even while a dialog is up the
        // latest resumed activity is the one recorded.
        this.owner.activityRef = new WeakReference(activity);
        UpdateChecker updateChecker = this.owner;
        if (updateChecker.running.get()) {
            return;
        }
        UpgradeConfigManager manager = UpgradeConfigManager.getInstance();
        AppLifecycle lifecycle = AppLifecycle.instance;
        UpdateDialogHolder session = updateChecker.session;
        // The tag comes from the current session state when it has a non-empty one, else from
        // Decryptor.decrypt.
        String tag = session != null && !TextUtils.isEmpty(session.state.tag) ? updateChecker.session.state.tag
                : Decryptor.decrypt(new byte[]{}, new byte[]{});
        UpdateCheckCallback callback = new UpdateCheckCallback(updateChecker);
        // Cached update info is used directly; otherwise it is requested
        UpdateInfo cached = manager.config;
        if (cached != null) {
            callback.onCheckSucceeded(cached);
        } else if (lifecycle == null) {
            callback.onCheckFailed();
        } else if (ContextProvider.get() == null) {
            callback.onCheckFailed();
        } else {
            lifecycle.post(new ConfigRequest(manager, tag, callback));
        }
    }
}
