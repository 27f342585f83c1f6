// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCPlugin {
    default com.calverex.smart.android.camera.sdk.api.IThingIPCVAS getIPCVASInstance() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy getIPCHomeProxy() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCTool getIPCTool() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell getIPCDoorbellInstance() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCCore getIPCInstance() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCCloud getIPCCloudInstance() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCMsg getIPCMsg() { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper createIPCDpHelper(String uuid) { return null; }
    default com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ getPTZInstance(String uuid) { return null; }
}
