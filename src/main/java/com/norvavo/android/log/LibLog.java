package com.norvavo.android.log;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LibLog {
    public static final String TAG = "SDK";
    public static final boolean debugEnabled;

    static {
        boolean enabled = false;

        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method m = systemProperties.getDeclaredMethod("get", String.class);
            String value = (String) m.invoke(null, "debug.sdk.log");
            if (value != null && value.equals("1")) {
                enabled = true;
            }
        } catch (ClassNotFoundException|NoSuchMethodException|IllegalAccessException|InvocationTargetException e) {
            // ignored
        } finally {
            debugEnabled = enabled;
        }
    }

    public static void logException(Exception e) {
        if (debugEnabled) Log.d(TAG, e.getMessage(), e);
    }

    public static void debug(String msg) {
        if (debugEnabled) Log.d(TAG, msg);
    }

    public static void logAlways(String msg) {
        Log.d(TAG, msg);
    }
}
