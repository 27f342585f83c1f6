// Stand-in for com.calverex.smart.camera.base.log.ThingCameraL, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.base.log;

public class ThingCameraL {
    public static void i(String p0, String p1, String p2, String p3, String p4) {  }
}
