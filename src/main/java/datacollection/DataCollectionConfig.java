/*
 * Decides once, at construction, whether data collection is enabled for a named Firebase app, and
 * keeps that flag next to an event subscriber. The decision reads a stored preference first and
 * then the app's manifest metadata. It returns true when neither one holds the key.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.ContextHelper;

import events.EventSubscriber;

public final class DataCollectionConfig {
    public final EventSubscriber subscriber;
    public final boolean enabled;

    public DataCollectionConfig(Context context, String name, EventSubscriber subscriber) {
        this.enabled = readEnabled(context, name);
        this.subscriber = subscriber;
    }

    private static boolean readEnabled(Context context, String name) {
        Object lock = ContextHelper.lock;
        Context storageContext = ContextHelper.Storage.createStorageContext(context);
        // The file name appends name to a fixed prefix, so each named app keeps its own setting;
        // mode 0 opens the file privately.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The fallback of true is never used here, because contains was checked first.
            return sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                // Each step can be missing: the info object, its metaData bundle, or the key
                // itself; any gap falls through to the default.
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo
                        .metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Example: no stored preference and no manifest key give true, so collection is on by
        // default.
        return true;
    }
}
