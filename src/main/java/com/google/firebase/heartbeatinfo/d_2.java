/*
 * Preferences edit that writes the string given at construction under HeartBeatInfoStorage's key
 * d, then passes the same preferences and string to the storage's d method, so both steps act on
 * one edit.
 */
package com.google.firebase.heartbeatinfo;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
    public final HeartBeatInfoStorage d;
    public final String e;

    public d_2(HeartBeatInfoStorage heartBeatInfoStorage, String value) {
        this.d = heartBeatInfoStorage;
        this.e = value;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Preferences.Key unusedKey = HeartBeatInfoStorage.b;
        HeartBeatInfoStorage heartBeatInfoStorage = this.d;
        Preferences.Key key = HeartBeatInfoStorage.d;
        // Only forces a null check, throwing NullPointerException if the storage is null.
        heartBeatInfoStorage.getClass();
        String str = this.e;
        // Written before the storage's d runs, so d sees the new value.
        mutablePreferences.e(key, str);
        heartBeatInfoStorage.d(mutablePreferences, str);
        return null;
    }
}
