// Stand-in for the cloud IoT SDK's log utility L (the SDK is not published): the members its
// callers use, written to android.util.Log.
package com.calverex.smart.android.common.utils;

import android.util.Log;

public final class L {
    private L() {}

    public static boolean getLogStatus() { return true; }
    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg, Throwable tr) { Log.i(tag, String.valueOf(msg), tr); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg, Throwable tr) { Log.w(tag, String.valueOf(msg), tr); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, String.valueOf(msg), tr); }
}
