// Stand-in for com.calverex.smart.android.common.utils.ThingUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.utils;

public class ThingUtil {
    public static android.content.Context getSystemApp() { return null; }
    public static String getCountryCode(Object p0, Object p1) { return null; }
    /** Whether a device's protocol version ("3.3") is at least the given one; an unreadable version is not. */
    public static boolean checkHgwVersion(String version, float min) {
        try { return version != null && Float.parseFloat(version) >= min; } catch (NumberFormatException e) { return false; }
    }
}
