package core;

import android.content.SharedPreferences;

/**
 * The user's preferences, kept in their own preference file.
 */
public final class Preferences {
    public final SharedPreferences store;

    public Preferences(SharedPreferences store) {
        this.store = store;
    }
}
