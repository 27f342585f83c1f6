// Stand-in for com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.utils;

public class CameraConstant {
    public static boolean isNvrDVRSubDevice(com.calverex.smart.sdk.bean.DeviceBean deviceBean) { return false; }
    public static int getDeviceP2PType(Object skills) { return 0; }
    /** A device's camera SDK provider: its P2P type (none: 0). */
    public static int getSdkProvider(com.calverex.smart.sdk.bean.DeviceBean device) { return device == null ? 0 : getDeviceP2PType(device.getSkills()); }
}
