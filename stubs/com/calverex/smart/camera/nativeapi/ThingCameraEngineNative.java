// Stand-in for com.calverex.smart.camera.nativeapi.ThingCameraEngineNative, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.nativeapi;

public class ThingCameraEngineNative {
    public static int deInitP2PModule() { return 0; }
    public static int deInitialize() { return 0; }
    public static boolean getCurVideoSoftDecodeStatus() { return false; }
    public static boolean getSoftDecodeStatus() { return false; }
    public static String getVersion() { return null; }
    public static int initP2PModule(String p0) { return 0; }
    public static int initialize() { return 0; }
    public static int setLogPath(String p0) { return 0; }
    public static int setRemoteOnline(String p0) { return 0; }
    public static void setSoftDecodeStatus(boolean p0) {  }
    public static int setNetWorkType(Object p0) { return 0; }
}
