// Stand-in for com.calverex.smart.camera.utils.chaos.TimeZoneUtils, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class TimeZoneUtils {
    public static String getTimezoneGCMById(String timeZone) { return null; }
}
