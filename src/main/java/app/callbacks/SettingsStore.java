package app.callbacks;

import app.datastore.SystemPrefs;

/** Reads a setting kept in the System store ("" when absent). */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static String get(String key) {
        return SystemPrefs.loadString(key);
    }
}
