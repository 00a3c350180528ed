/*
 * Loads an update config from a URL and turns it into the texts of an upgrade dialog. fetch hands
 * a usable URL to a download task on the shared TaskExecutor. An empty URL instead clears the
 * config and posts a result task straight away. parseConfig, reached from outside through
 * parseConfigFor, builds the one shared UpdateInfo from JSON and posts a success or failure task
 * with the caller's callback. The title, message, button and footer getters first try an item
 * matching the device language, and otherwise fall back to fixed app strings while a dialog is
 * present.
 */
package app.update;

import android.content.Context;
import android.util.Base64;

import app.web.LoadingOrCheckTask;
import app.web.ScriptOrConfigResultTask;
import com.whatscan.web.scanner.dual.app.velrabex.R;
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;

import check.ResultCallback;
import crypto.Decryptor;
import executor.TaskExecutor;
import app.web.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpgradeConfigManager {
    /**
     * Volatile so that a thread seeing a non-null instance in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    public static volatile UpgradeConfigManager instance;
    public String message;
    /**
     * Stays null until a parse starts or after fetch gets no URL; every getter treats null as
     * having no config.
     */
    public UpdateInfo config;

    /**
     * Only a non-empty value would replace the URL given to fetch, so while it is the empty
     * literal the caller's URL is always used.
     */
    public final String overrideUrl = "";

    // Where the update config is fetched from: the primary source, else the backup one. The
    // shipped addresses are hidden strings, so both are empty unless set.
    public String primarySource = "";
    public String backupSource = "";

    static {
        // Runs once when the class is loaded, and its result is not kept.
        Decryptor.decrypt(new byte[] {},
                new byte[] {});
    }

    public UpgradeConfigManager() {
        this.message = "";
        this.config = null;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static UpgradeConfigManager getInstance() {
        if (UpgradeConfigManager.instance == null) {
            synchronized (UpgradeConfigManager.class) {
                if (UpgradeConfigManager.instance == null) {
                    UpgradeConfigManager.instance = new UpgradeConfigManager();
                }
            }
        }
        return UpgradeConfigManager.instance;
    }

    /**
     * A null or empty URL never reaches the download: it takes the branch that posts result code
     * 10, while a real URL is submitted with code 12.
     */
    public final void fetch(final String url, final ResultCallback callback) {
        String urlToCall = url;
        if (!this.overrideUrl.isEmpty()) {
            urlToCall = this.overrideUrl;
        }
        if (urlToCall != null && !urlToCall.isEmpty()) {
            TaskExecutor.getInstance().submit(new UpdateConfigDownload(this, urlToCall, callback, 12));
            return;
        }
        // Cleared so the getters return null or empty text rather than texts from an earlier
        // config.
        this.config = null;
        TaskExecutor.getInstance().post(new LoadingOrCheckTask(callback, 10));
    }

    public final void requestConfig(final String url, final ResultCallback callback) {
        fetch(url, callback);
    }

    /**
     * The whole build runs under the instance lock, so two parses cannot interleave their writes
     * into config. config is replaced at the first step, before the JSON is read, so malformed
     * input leaves a fresh, partly filled UpdateInfo in place rather than null or the previous
     * one.
     */
    private void parseConfig(final String strConfig, final ResultCallback callback) {
        try {
            synchronized (this) {
                this.config = new UpdateInfo();
                final ArrayList<UpdateItem> items = new ArrayList<UpdateItem>();
                final JSONObject jsonObject = new JSONObject(strConfig);
                // optBoolean gives false for a missing key, while showDialog is only set when its
                // key exists, so it otherwise keeps the UpdateInfo default.
                this.config.setForceUpdate(jsonObject.optBoolean(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setCancelable(jsonObject.optBoolean(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                if (jsonObject.has(Decryptor.decrypt(new byte[] {}, new byte[] {}))) {
                    this.config.setShowDialog(jsonObject.optBoolean(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                }
                // A missing or non-numeric retry count becomes -1, whereas the other optInt calls
                // fall back to 0 and optString calls to an empty string.
                this.config.setRetryCount(jsonObject.optInt(Decryptor.decrypt(new byte[] {}, new byte[] {}), -1));
                this.config.setNotified(jsonObject.optBoolean(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setVersionName(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setVersionCode(jsonObject.optInt(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setDescription(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setTitle(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setPackageName(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setDownloadUrl(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setChangelog(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                this.config.setReleaseDate(jsonObject.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                // optJSONArray gives null when the key is absent or is not an array; items then
                // stays an empty list, never null.
                final JSONArray jsonArray = jsonObject.optJSONArray(Decryptor.decrypt(new byte[] {}, new byte[] {}));
                if (jsonArray != null) {
                    for (int index = 0; index < jsonArray.length(); ++index) {
                        final UpdateItem updateItem = new UpdateItem();
                        // getJSONObject throws if an element is not an object, and that sends the
                        // whole parse to the failure branch.
                        final JSONObject itemJson = jsonArray.getJSONObject(index);
                        updateItem.setName(itemJson.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                        updateItem.setValue(itemJson.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                        updateItem.setHint(itemJson.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                        updateItem.setExtra(itemJson.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                        updateItem.setText(itemJson.optString(Decryptor.decrypt(new byte[] {}, new byte[] {})));
                        items.add(updateItem);
                    }
                }
                this.config.setItems(items);
                // Posted while still holding the lock, with code 6 for success; the failure path
                // posts code 4 instead.
                TaskExecutor.getInstance().post(new ScriptOrConfigResultTask(6, this, callback));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            TaskExecutor.getInstance().post(new TaskRunnable(4, this, callback));
        }
    }

    /**
     * Yields the package name only for a forced update; an unforced or absent config gives an
     * empty string, which upgradeVersionIndex maps to -1.
     */
    public final String getUpgradeVersion() {
        if (this.config != null && this.config.forceUpdate) {
            return this.config.packageName;
        }
        return "";
    }

    // Maps the upgrade version to 0, 1 or 2 for the three known values, else -1.
    private static int upgradeVersionIndex(final String upgradeVersion) {
        // Equal strings share a hash code, so the hash narrows the input to one candidate, and
        // equals then confirms it, since different strings can collide.
        final int hashCode = upgradeVersion.hashCode();
        if (hashCode != -1965006719) {
            if (hashCode != -1754979095) {
                if (hashCode == 86836 && upgradeVersion.equals(Decryptor.decrypt(new byte[] {}, new byte[] {}))) {
                    return 2;
                }
                return -1;
            }
            if (upgradeVersion.equals(Decryptor.decrypt(new byte[] {}, new byte[] {}))) {
                return 0;
            }
            return -1;
        }
        if (upgradeVersion.equals(Decryptor.decrypt(new byte[] {}, new byte[] {}))) {
            return 1;
        }
        return -1;
    }

    /**
     * A localized hint is returned even when no dialog holder is given. Without one, a holder with
     * a live dialog is required, and index 2 selects the web message while every other index
     * selects the new-version message. Strings come from the application instance, not from the
     * passed context.
     */
    public final String getUpgradeMessage(final Context context, final UpdateDialogHolder updateDialogHolder) {
        final UpdateItem localeItem = this.findLocalizedEntry(context);
        if (localeItem != null) {
            return localeItem.hint;
        }
        if (updateDialogHolder != null && updateDialogHolder.state.dialog != null) {
            switch (upgradeVersionIndex(this.getUpgradeVersion())) {
                case 0: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.msg_upgrade_new_version);
                }
                case 1: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.msg_upgrade_new_version);
                }
                case 2: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.msg_upgrade_web);
                }
                default: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.msg_upgrade_new_version);
                }
            }
        }
        else {
            return "";
        }
    }

    /**
     * A localized item supplies its extra field; otherwise every index, -1 included, gives the
     * same upgrade label.
     */
    public final String getButtonLabel(final Context context, final UpdateDialogHolder updateDialogHolder) {
        final UpdateItem localeItem = this.findLocalizedEntry(context);
        if (localeItem != null) {
            return localeItem.extra;
        }
        if (updateDialogHolder != null && updateDialogHolder.state.dialog != null) {
            switch (upgradeVersionIndex(this.getUpgradeVersion())) {
                case 0: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.upgrade);
                }
                case 1: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.upgrade);
                }
                case 2: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.upgrade);
                }
                default: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.upgrade);
                }
            }
        }
        else {
            return "";
        }
    }

    /**
     * Only a localized item's text can make this non-empty; on every other path the result is an
     * empty string.
     */
    public final String getFooter(final Context context, final UpdateDialogHolder updateDialogHolder) {
        final UpdateItem localeItem = this.findLocalizedEntry(context);
        if (localeItem != null) {
            return localeItem.text;
        }
        if (updateDialogHolder == null || updateDialogHolder.state.dialog == null) {
            return "";
        }
        final String upgradeVersion = this.getUpgradeVersion();
        final int hashCode = upgradeVersion.hashCode();
        final String expected;
        if (hashCode != -1965006719) {
            if (hashCode != -1754979095) {
                if (hashCode != 86836) {
                    return "";
                }
                expected = Decryptor.decrypt(new byte[] {}, new byte[] {});
            }
            else {
                expected = Decryptor.decrypt(new byte[] {}, new byte[] {});
            }
        }
        else {
            expected = Decryptor.decrypt(new byte[] {}, new byte[] {});
        }
        upgradeVersion.equals(expected);
        return "";
    }

    /**
     * A localized item supplies its value field as the title; otherwise each branch returns the
     * same title resource.
     */
    public final String getTitle(final Context context, final UpdateDialogHolder updateDialogHolder) {
        final UpdateItem localeItem = this.findLocalizedEntry(context);
        if (localeItem != null) {
            return localeItem.value;
        }
        if (updateDialogHolder != null && updateDialogHolder.state.dialog != null) {
            switch (upgradeVersionIndex(this.getUpgradeVersion())) {
                case 0: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.title_upgrade_to_new_version);
                }
                case 1: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.title_upgrade_to_new_version);
                }
                case 2: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.title_upgrade_to_new_version);
                }
                default: {
                    return WhatsAppWebApplication.sInstance.getString(R.string.title_upgrade_to_new_version);
                }
            }
        }
        else {
            return "";
        }
    }

    // An item matching the device language wins over the item with the fixed fallback key;
    // a copy of it is returned, its texts Base64-decoded when the config flag is set.
    public final UpdateItem findLocalizedEntry(final Context context) {
        // No config, no item list or an empty list all give null, so callers fall back to resource
        // strings.
        if (this.config == null || this.config.items == null || this.config.items.isEmpty()) {
            return null;
        }
        // Two-letter style language code of the current locale, such as "en", compared with item
        // names ignoring case.
        final String language = context.getResources().getConfiguration().locale.getLanguage();
        UpdateItem updateItem = null;
        // A fallback-key match is remembered but the loop continues, while a language match stops
        // it. For items fallback, fr, en on an "en" device: the fallback is stored at index 0, fr
        // is skipped, then en replaces it and ends the loop. With no language match, the last
        // fallback-key item is kept.
        for (final UpdateItem item : this.config.items) {
            if (item.name.equalsIgnoreCase(Decryptor.decrypt(new byte[] {}, new byte[] {}))) {
                updateItem = item;
            }
            if (item.name.equalsIgnoreCase(language)) {
                updateItem = item;
                break;
            }
        }
        if (updateItem != null) {
            final UpdateItem stored = updateItem;
            // Decoding goes into a new object, so the stored item keeps its raw text and each call
            // decodes from the original once.
            updateItem = new UpdateItem();
            updateItem.name = stored.name;
            try {
                // When the notified flag is set, each text is Base64-decoded without padding;
                // otherwise it is copied as is. If one decode throws, the fields set before it
                // keep their decoded text, the rest keep UpdateItem defaults, and that partial
                // copy is still returned.
                updateItem.hint = (this.config.notified ? new String(Base64.decode(stored.hint, Base64.NO_PADDING)) : stored.hint);
                updateItem.value = (this.config.notified ? new String(Base64.decode(stored.value, Base64.NO_PADDING)) : stored.value);
                updateItem.extra = (this.config.notified ? new String(Base64.decode(stored.extra, Base64.NO_PADDING)) : stored.extra);
                updateItem.text = (this.config.notified ? new String(Base64.decode(stored.text, Base64.NO_PADDING)) : stored.text);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return updateItem;
    }

    /**
     * Static entry point that lets code outside the class run the private parseConfig on a given
     * manager.
     */
    public static void parseConfigFor(final UpgradeConfigManager upgradeConfigManager, final String strConfig, final ResultCallback callback) {
        upgradeConfigManager.parseConfig(strConfig, callback);
    }
}
