// Stand-in for com.calverex.smart.android.common.utils.ThingUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.utils;

public class ThingUtil {
    public static android.content.Context getSystemApp() { return null; }
    public static String getCountryCode(Object p0, Object p1) { return null; }
    public static boolean checkHgwVersion(Object p0, float p1) { return false; }
}
