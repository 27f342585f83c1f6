// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCCloud, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCCloud {
    com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera createCloudCamera();
    boolean isSupportCloudStorage(String devId);
}
