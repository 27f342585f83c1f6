// Stand-in for com.calverex.smart.camera.middleware.p2p.IThingSmartNvrP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

public interface IThingSmartNvrP2P {
    void bindSubDevicesInfo(java.util.List<String> subDeviceIds, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack);
    boolean isBound();
    void connect(String pid, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PConnect);
    void createNvr(String devId, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack);
    void destroyNvr(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack);
    void disConnect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack);
    int getSessionId();
    boolean isConnected();
    void registerP2PStatusListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p2pCameraListener);
    void unRegisterP2PStatusListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p2pCameraListener);
}
