// Stand-in for com.calverex.smart.android.device.ThingNetworkApi, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.device;

public class ThingNetworkApi {
    public static byte[] parseAesData(Object p0, String p1) { return null; }
}
