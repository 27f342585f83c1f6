// Stand-in for com.calverex.smart.p2p.utils.IMqttServiceUtils, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.utils;

public interface IMqttServiceUtils {
    com.calverex.smart.android.camera.api.IThingHomeCamera getHomeCamera();
    boolean isMqttConnected();
    void registerDeviceOnlineListener(com.calverex.smart.sdk.api.IThingGetBeanCallback<com.calverex.smart.android.mqtt.MqttMessageBean> deviceOnlineCallback);
    void unregisterDeviceOnlineListener();
    void registerMqtt302(com.calverex.smart.sdk.api.IThingGetBeanCallback<String> mq302callBack);
    void send302MessageThroughMqtt(boolean isByLan, String devId, String payload);
    void unregisterMqtt302();
    void sendMessage(String devId, String payload, String reqType, boolean isThroughMqtt);
}
