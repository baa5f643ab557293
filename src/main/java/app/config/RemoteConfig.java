package app.config;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences helper: reads and writes the flags and settings kept in the
 * default preferences. AdConfigLoader.loadAdSettings sets prefs before the first use.
 */
public class RemoteConfig {
    public static SharedPreferences prefs;

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
