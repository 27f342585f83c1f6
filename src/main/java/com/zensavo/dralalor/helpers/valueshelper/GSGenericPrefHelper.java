/*
 * Base of the app's preference helpers: static methods over one shared SharedPreferences. That
 * instance must be set in the prefs field before any read or write, or getPrefs throws.
 * writeToPref picks the editor call from the value's runtime type and applies the change
 * asynchronously. loadMapFromPref reads back the angle map that a Map write stored as Gson JSON.
 * Subclasses add typed getters and setters on top of these.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public abstract class GSGenericPrefHelper {

    public static Context appContext = null;
    public static SharedPreferences prefs = null;

    /**
     * Never returns null. A missing key, JSON null or unparsable text gives an empty map. Any
     * other failure is reported to Crashlytics and also clears the stored value, so later reads
     * start from an empty map.
     */
    public static Map loadMapFromPref(){
        Map ret;

        try {
            String mapJson = getPrefs().getString("curent_angle_applied_from_map_id", null);
            Gson gson = new Gson();

            // A named TypeToken subclass keeps the HashMap<String, Double> type, so values come
            // back as Double keyed by strings.
            Type typeHashMap = new StringDoubleMapTypeToken().getType();

            try {
                ret =  gson.fromJson(mapJson, typeHashMap);
                if(null == ret) {
                    // If retrieving the Map returned NULL
                    ret = new HashMap();
                }
            } catch(JsonParseException jsonParseException) {
                // Retrieved an empty or not conformed value in pref not a json !
                Timber.Forest.w("getMapStringFromPref : key = [%s] value doesn't exists (yet ?), is empty, not formatted as a Gson or is not of type HashMap<Integer, Integer>", "curent_angle_applied_from_map_id");
                ret = new HashMap();
            }

        } catch (Exception e) {
            // Log the exception so we can be inform
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.Forest.e(e);

            // Reset the preference !
            getPrefs().edit().remove("curent_angle_applied_from_map_id").apply();
            ret = new HashMap();
        }

        return ret;
    }

    public static SharedPreferences getPrefs() {
        SharedPreferences prefs = GSGenericPrefHelper.prefs;
        if (prefs == null) {
            throw new IllegalStateException("You must init() GSGenericPrefHelper first !");
        }
        return prefs;
    }

    /**
     * A null value writes nothing and leaves any old value in place; an unsupported type is
     * logged, and the editor is still applied with no change.
     */
    public static void writeToPref(Object value, final String key) {
        Timber.Forest.d("PrefHelper # writeToPref # Key:" + key + ", Value:" + value);

        if(null != value) {
            SharedPreferences.Editor editor = getPrefs().edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Date) {
                // Dates are stored as epoch milliseconds, so they read back with getLong rather
                // than as a Date.
                editor.putLong(key, ((Date) value).getTime());
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof Map) {
                // Maps go in as Gson JSON strings, the form loadMapFromPref parses.
                String strngValue =  new Gson().toJson(value);
                editor.putString(key, strngValue);
            } else {
                Timber.Forest.w(
                        "writeToPref : unsupported Object type for key = [%s], value type = [%s]",
                        key, value.getClass().getSimpleName());
            }
            editor.apply();

        } else {
            // We are passing NULL as value to write !
            Timber.Forest.w("writeToPref : Passing a NULL value to write ! key = [%s]", key);
        }

    }

}
