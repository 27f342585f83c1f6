// Stand-in for com.calverex.smart.android.base.mmkv.manager.MMKVManager of the cloud IoT SDK (not published), a named
// MMKV store (MMKV's native library is not served): the named SharedPreferences of the given context, in memory while
// there is no context (before ThingHomeSdk.init), as PreferencesUtil keeps its values.
package com.calverex.smart.android.base.mmkv.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKVManager {
    private final SharedPreferences prefs;
    private final Map<String, String> memory = new ConcurrentHashMap<>();

    public MMKVManager(Context context, String name, boolean multiProcess) {
        prefs = context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        if (prefs != null) return prefs.getString(key, defValue);
        String value = memory.get(key);
        return value == null ? defValue : value;
    }

    public void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
        else if (value == null) memory.remove(key);
        else memory.put(key, value);
    }

    public void remove(String key) {
        if (prefs != null) prefs.edit().remove(key).apply();
        else memory.remove(key);
    }

    public String[] allKeys() {
        return (prefs != null ? prefs.getAll().keySet() : memory.keySet()).toArray(new String[0]);
    }

    public void clear() {
        if (prefs != null) prefs.edit().clear().apply();
        else memory.clear();
    }
}
