// Stand-in for com.calverex.smart.android.network.ThingSmartNetWork, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network;

public class ThingSmartNetWork {
    public static Object getAppContext() { return null; }
}
