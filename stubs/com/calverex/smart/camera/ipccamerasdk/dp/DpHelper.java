// Stand-in for com.calverex.smart.camera.ipccamerasdk.dp.DpHelper, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.dp;

public class DpHelper implements com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper {
    public DpHelper(String p0) {}
    public DpHelper() {}
}
