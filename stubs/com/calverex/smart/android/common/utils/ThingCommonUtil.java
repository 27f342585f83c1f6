// Stand-in for com.calverex.smart.android.common.utils.ThingCommonUtil of the cloud IoT SDK (not published): the phone's
// time zone, as MatterBusiness posts it: its id ("Europe/Paris") and its offset as "+01:00".
package com.calverex.smart.android.common.utils;

import java.util.TimeZone;

public class ThingCommonUtil {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneByZZ() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(java.util.Locale.ROOT, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
