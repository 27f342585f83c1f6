// Stand-in for com.calverex.smart.camera.middleware.DeviceBeanFinder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class DeviceBeanFinder {
    public static com.calverex.smart.sdk.bean.DeviceBean findDeviceBean(String p0) { return null; }
    public static com.calverex.smart.sdk.bean.DeviceBean getDeviceBean(String devId) { return null; }
    public static com.calverex.smart.sdk.bean.DeviceBean find(String p0) { return null; }
}
