// Stand-in for com.calverex.smart.p2p.utils.IMqttServiceUtils, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.utils;

public interface IMqttServiceUtils {
    com.calverex.smart.android.camera.api.IThingHomeCamera getHomeCamera();
    boolean isMqttConnected();
    void registerDeviceOnlineListener(com.calverex.smart.sdk.api.IThingGetBeanCallback<com.calverex.smart.android.mqtt.MqttMessageBean> p0);
    void unregisterDeviceOnlineListener();
    void registerMqtt302(com.calverex.smart.sdk.api.IThingGetBeanCallback<String> p0);
    void send302MessageThroughMqtt(boolean p0, String p1, String p2);
    void unregisterMqtt302();
    void sendMessage(String p0, String p1, String p2, boolean p3);
}
