// Stand-in for com.calverex.smart.camera.nvrsdk.INvrP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.nvrsdk;

public interface INvrP2P {
    default int bindSubDevicesInfo(String bindList, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack callBack) { return 0; }
    default int getSessionId() { return 0; }
    default int initP2P(String p2pKey) { return 0; }
    default boolean isCreated() { return false; }
    default long createNvr(String devId) { return 0L; }
    default int destroyNvr() { return 0; }
    default int disConnect() { return 0; }
    default boolean isConnected() { return false; }
    default Object registerP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener absP2pCameraListener) { return null; }
    default int connect(String p0, String p1, int p2, String p3) { return 0; }
    default int sendAuthorization(String p0, Object p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack p2) { return 0; }
}
