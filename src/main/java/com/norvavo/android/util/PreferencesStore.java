package com.norvavo.android.util;

import android.content.SharedPreferences;

import com.norvavo.android.protocol.model.SplashMessage;

import org.json.JSONObject;

/** The SDK's settings, kept in SharedPreferences. */
public class PreferencesStore {

    public SharedPreferences preferences;

    /** The last stored splash message; an empty one when none is stored or it can't be read. */
    public final SplashMessage getOptionalSplash() {
        SplashMessage splash = new SplashMessage();
        try {
            JSONObject object = new JSONObject(preferences.getString("ApplauseSplash", "{}"));
            splash.message = object.optString("content", splash.message);
            splash.hash = object.optString("hash", splash.hash);
            splash.url = object.optString("url", splash.url);
        } catch (org.json.JSONException ignored) {
        }
        return splash;
    }

    /** Counts one more successful login. */
    public final void updateLoginCount() {
        preferences.edit().putInt("login_count", preferences.getInt("login_count", 0) + 1).apply();
    }
}
