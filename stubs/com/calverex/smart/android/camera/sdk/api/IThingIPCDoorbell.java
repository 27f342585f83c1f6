// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCDoorbell {
    com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager getIPCDoorBellManagerInstance();
    void hasDoorbellAbility(String p0, com.calverex.smart.sdk.api.IThingDataCallback<Boolean> p1);
    void wirelessWake(String p0);
}
