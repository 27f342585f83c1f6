// Stand-in for com.calverex.smart.camera.nativeapi.ThingCameraEngineNative, the JNI bridge of the cloud IoT SDK's camera
// engine (not published). The native engine is not shipped: each call that would run it answers NOT_LOADED, no
// version, and soft decoding off.
package com.calverex.smart.camera.nativeapi;

public class ThingCameraEngineNative {
    public static final int NOT_LOADED = -1;
    public static int deInitP2PModule() { return NOT_LOADED; }
    public static int deInitialize() { return NOT_LOADED; }
    public static boolean getCurVideoSoftDecodeStatus() { return false; }
    public static boolean getSoftDecodeStatus() { return false; }
    public static String getVersion() { return null; }
    public static int initP2PModule(String p2pConfig) { return NOT_LOADED; }
    public static int initialize() { return NOT_LOADED; }
    public static int setLogPath(String path) { return NOT_LOADED; }
    public static int setRemoteOnline(String devId) { return NOT_LOADED; }
    public static void setSoftDecodeStatus(boolean status) { }
    public static int setNetWorkType(Object type) { return NOT_LOADED; }
}
