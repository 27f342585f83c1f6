// Stand-in for com.calverex.smart.camera.middleware.p2p.IThingSmartNvrP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

public interface IThingSmartNvrP2P {
    void bindSubDevicesInfo(java.util.List<String> p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1);
    boolean isBound();
    void connect(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1);
    void createNvr(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1);
    void destroyNvr(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0);
    void disConnect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0);
    int getSessionId();
    boolean isConnected();
    void registerP2PStatusListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0);
    void unRegisterP2PStatusListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0);
}
