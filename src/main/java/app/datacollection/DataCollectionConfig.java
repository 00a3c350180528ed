/*
 * Decides once, at construction, whether data collection is on by default. It reads the flag first
 * from a private preferences file keyed by the given name, then from the app's manifest metadata,
 * and falls back to true. On API 24 and later the preferences are read through device-protected
 * storage, which is readable before the user unlocks the device. The resolved flag, the context
 * used and the listener are kept as final fields.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.config.ConfigListener;

public final class DataCollectionConfig {
    public final ConfigListener listener;
    public final boolean dataCollectionEnabled;
    public final Context context;

    public DataCollectionConfig(Context context, String name, ConfigListener listener) {
        Context applicationContext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? ContextCompat.createDeviceProtectedStorageContext(context)
                : context;

        this.context = applicationContext;

        SharedPreferences prefs = applicationContext.getSharedPreferences(
                "com.google.firebase.common.prefs:" + name,
                Context.MODE_PRIVATE
        );
        this.listener = listener;

        boolean enabled = true;
        // A stored preference wins over the manifest even when it stores false, so the manifest is
        // consulted only if the key was never written.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // A NameNotFoundException is swallowed, and a null PackageManager or missing metadata
            // is skipped, so each of these cases leaves enabled at true.
            try {
                PackageManager pm = applicationContext.getPackageManager();
                if (pm != null) {
                    ApplicationInfo appInfo = pm.getApplicationInfo(
                            applicationContext.getPackageName(),
                            PackageManager.GET_META_DATA
                    );
                    if (appInfo != null && appInfo.metaData != null
                            && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        this.dataCollectionEnabled = enabled;
    }
}
