/*
 * Preferences edit that passes the long given at construction, boxed as a Long, to e under
 * HeartBeatInfoStorage's key b, every time it is invoked.
 */
package com.google.firebase.heartbeatinfo;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    public final long d;

    public g_2(long value) {
        this.d = value;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Long boxedValue = Long.valueOf(this.d);
        Preferences.Key key = HeartBeatInfoStorage.b;
        mutablePreferences.e(key, boxedValue);
        return null;
    }
}
