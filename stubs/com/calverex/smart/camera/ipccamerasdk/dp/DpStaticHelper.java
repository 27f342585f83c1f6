// Stand-in for com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.dp;

public class DpStaticHelper {
    public static String getCurrentValue(String p0, String p1, Class p2) { return null; }
    public static boolean isDPSupport(String p0, String p1) { return false; }
}
