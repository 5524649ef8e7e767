package helpers;

import android.content.SharedPreferences;
import android.util.Log;
import options.StorageOptions;

public final class BackupCleaner {

    private BackupCleaner() {
    }

    /**
     * Deletes the copy of the old entries kept in backupPrefs while a migration runs. The backup is
     * its own file, so the store's preferences and the options are not touched.
     */
    public static void deleteBackup(SharedPreferences prefs, SharedPreferences backupPrefs, StorageOptions options,
            String preferencesName) {
        backupPrefs.edit().clear().commit();
        Log.d("FlutterSecureStorage", "Deleted migration backup of " + preferencesName);
    }
}
