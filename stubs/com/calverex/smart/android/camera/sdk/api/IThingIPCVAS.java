// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCVAS, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCVAS {
    void fetchValueAddedServiceUrl(com.calverex.smart.android.camera.sdk.bean.CameraVASParams params, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack callback);
    void fetchInspectionDetailUrl(com.calverex.smart.android.camera.sdk.bean.CameraVASInspectionParams p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack p1);
}
