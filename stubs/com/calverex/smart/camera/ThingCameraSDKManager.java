// Stand-in for com.calverex.smart.camera.ThingCameraSDKManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera;

public class ThingCameraSDKManager {
    public static Object Builder() { return null; }
    public static void init(Object p0) {  }
}
