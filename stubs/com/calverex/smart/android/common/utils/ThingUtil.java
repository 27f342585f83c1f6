// Stand-in for com.calverex.smart.android.common.utils.ThingUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
// The Matter files also ask it whether this is the main process, the app label, and whether a device position is stale.
package com.calverex.smart.android.common.utils;

public class ThingUtil {
    public static android.content.Context getSystemApp() { return null; }
    public static String getCountryCode(Object p0, Object p1) { return null; }
    /** Whether a device's protocol version ("3.3") is at least the given one; an unreadable version is not. */
    public static boolean checkHgwVersion(String version, float min) {
        try { return version != null && Float.parseFloat(version) >= min; } catch (NumberFormatException e) { return false; }
    }
    /** Whether this is the app's main process (its process name is the package name). */
    public static boolean isMainProgress(android.content.Context context) {
        if (context == null) return false;
        String process = android.app.Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
    /** The app's label. */
    public static String getApplicationName(android.content.Context context) {
        if (context == null) return null;
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
    /** Whether a device's stored position (text) is unknown or differs from the phone's. */
    public static boolean needUpdateLocation(String lat, String lon, double phoneLat, double phoneLon) {
        try {
            return lat == null || lon == null || Double.parseDouble(lat) != phoneLat || Double.parseDouble(lon) != phoneLon;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
