// Stand-in for com.calverex.smart.android.base.utils.PreferencesUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.base.utils;

public class PreferencesUtil {
    public static CharSequence getString(String p0, String p1) { return null; }
    public static String getString(String p0) { return null; }
    public static void remove(String p0) {  }
    public static void set(String p0, String p1) {  }
    public static float getFloat(String p0) { return 0f; }
    public static boolean getBoolean(String p0, boolean p1) { return false; }
    public static Object getBoolean(String p0) { return null; }
}
