/*
 * Receives the result of loading one remote config key and hands it back to its
 * UpgradeConfigManager. On success the key's stored string, or an empty string when absent,
 * becomes the owner's message and goes with the callback to fetch. On error the message is cleared
 * and a DispatchTask with code 15 is posted for the callback.
 */
package app.update;

import app.tasks.DispatchTask;

import check.ResultCallback;

import executor.TaskExecutor;

import hooks.UpdateHost;

import remote.ConfigStore;

public final class LoadCallback implements UpdateHost.LoadListener {

    public final String key;
    public final ResultCallback callback;
    public final UpgradeConfigManager owner;

    public LoadCallback(UpgradeConfigManager upgradeConfigManager, String key, UpdateCheckCallback callback) {
        this.owner = upgradeConfigManager;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onLoaded() {
        this.owner.message = ConfigStore.getInstance().getString(key);
        // Normalizing null to empty means fetch and any later reader of the owner's message never
        // see null.
        if (this.owner.message == null) {
            this.owner.message = "";
        }
        this.owner.fetch(this.owner.message, callback);
    }

    @Override
    public final void onError() {
        this.owner.message = "";
        TaskExecutor.getInstance().post(new DispatchTask(callback, 15));
    }
}
