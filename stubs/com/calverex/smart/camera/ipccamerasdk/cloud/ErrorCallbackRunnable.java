// Stand-in for com.calverex.smart.camera.ipccamerasdk.cloud.ErrorCallbackRunnable, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.cloud;

public class ErrorCallbackRunnable {
    public ErrorCallbackRunnable(com.calverex.smart.android.network.http.BusinessResponse p0, com.calverex.smart.home.sdk.callback.IThingResultCallback p1, int p2) {}
    public ErrorCallbackRunnable(com.calverex.smart.home.sdk.callback.IThingResultCallback p0, com.calverex.smart.android.network.http.BusinessResponse p1) {}
    public ErrorCallbackRunnable() {}
}
