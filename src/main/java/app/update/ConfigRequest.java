package app.update;

/** Reads the update config's address under {@code key} and fetches the config from it. */
public final class ConfigRequest implements Runnable {
    public final UpgradeConfigManager manager;
    public final String key;
    public final UpdateCheckCallback callback;

    public ConfigRequest(UpgradeConfigManager manager, String key, UpdateCheckCallback callback) {
        this.manager = manager;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The settings are local (remote.ConfigStore), so they count as loaded at once.
        new LoadCallback(manager, key, callback).onLoaded();
    }
}
