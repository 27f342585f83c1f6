// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCCore, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCCore {
    default Builder getBuilderInstance() { return null; }

    interface Builder {
        ICameraStatEvent getStatEvent();
        ILog getLog();
    }
    default com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo getCameraConfig(String devId) { return null; }
}
