// Stand-in for com.calverex.smart.camera.ipccamerasdk.monitor.RockerAvailableDirection, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.monitor;

public class RockerAvailableDirection {
    public static com.calverex.smart.camera.ipccamerasdk.monitor.RockerAvailableDirection NONE;
    public static Object ALL;
    public static Object LR;
    public static Object TB;
}
