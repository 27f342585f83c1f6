// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCHomeProxy {
    default com.calverex.smart.sdk.bean.DeviceBean getDataInstance() { return null; }
    default Object getCameraInstance() { return null; }
    default String getUserInstance() { return null; }
}
