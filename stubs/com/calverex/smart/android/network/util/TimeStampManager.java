// Stand-in for com.calverex.smart.android.network.util.TimeStampManager of the cloud IoT SDK (not published):
// the SDK keeps the cloud's clock; with no cloud here it reads this device's clock.
package com.calverex.smart.android.network.util;

public class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    public static TimeStampManager instance() { return INSTANCE; }

    /** Seconds. */
    public long getCurrentTimeStamp() { return System.currentTimeMillis() / 1000; }

    public long getCurrentTimeStampMillis() { return System.currentTimeMillis(); }
}
