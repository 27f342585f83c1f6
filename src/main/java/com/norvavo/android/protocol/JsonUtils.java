/*
 * Static helpers that put one value into a JSONObject and swallow JSONException, so callers need
 * no try/catch block. If put throws JSONException, the failure is dropped and the caller gets no
 * signal.
 */
package com.norvavo.android.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Unlike the other helpers, this one takes the JSONObject as its last argument, after the key
     * and value.
     */
    public static void putString(String key, String value, JSONObject json) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The JSONObject comes first here, then the key and the value.
     */
    public static void putInt(final JSONObject object, final String key, final int value) {
        try {
            object.put(key, value);
        } catch (final JSONException ignored) {
        }
    }

    public static void putLong(final JSONObject json, final String key, final long value) {
        try {
            json.put(key, value);
        } catch (final JSONException ignored) {
        }
    }

    /**
     * Accepts any value type, so what can be stored depends on what JSONObject.put accepts for an
     * Object.
     */
    public static void putObject(final JSONObject json, final String key, final Object value) {
        try {
            json.put(key, value);
        } catch (final JSONException ignored) {
        }
    }

    public static void putBoolean(final JSONObject json, final String key, final boolean value) {
        try {
            json.put(key, value);
        } catch (final JSONException ignored) {
        }
    }
}
