// Stand-in for com.calverex.smart.android.base.utils.PreferencesUtil, a class of the cloud IoT SDK (not published): the
// SDK's key-value preferences, kept in the app's SharedPreferences once ThingHomeSdk.init has the app, in memory before.
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.calverex.smart.android.base.ThingSmartSdk;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesUtil {
    private static final String FILE = "thing_sdk_preferences";
    private static final Map<String, String> MEMORY = new ConcurrentHashMap<>();

    private static SharedPreferences prefs() {
        Context app = ThingSmartSdk.getApplication();
        return app == null ? null : app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        if (prefs != null) return prefs.getString(key, defValue);
        String value = MEMORY.get(key);
        return value == null ? defValue : value;
    }

    public static String getString(String key) { return getString(key, null); }

    public static void set(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
        else if (value == null) MEMORY.remove(key);
        else MEMORY.put(key, value);
    }

    public static void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove(key).apply();
        MEMORY.remove(key);
    }

    public static float getFloat(String key) {
        String value = getString(key);
        try { return value == null ? 0f : Float.parseFloat(value); } catch (NumberFormatException e) { return 0f; }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String value = getString(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public static Boolean getBoolean(String key) { return getBoolean(key, false); }
}
