// Stand-in for com.calverex.smart.android.camera.api.IThingHomeCamera, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.api;

public interface IThingHomeCamera {
    default boolean isMqttRealConnect() { return false; }
    default Object registerCameraP2P302Listener(com.calverex.smart.sdk.api.IThingGetBeanCallback callback) { return null; }
    default Object registerHardwareP2P302Listener(com.calverex.smart.sdk.api.IThingGetBeanCallback callback) { return null; }
    default Object lan302Publish(String devId, com.alibaba.fastjson.JSONObject jsonObject, com.calverex.smart.sdk.api.IResultCallback callback) { return null; }
    default void unRegisterCameraP2P302Listener(Object p0) {  }
    default void unregisterHardwareP2P302Listener(Object p0) {  }
    default Object publish(String p0, Object p1, Object p2, com.alibaba.fastjson.JSONObject p3, int p4, com.calverex.smart.sdk.api.IResultCallback p5) { return null; }
    // The MQTT push channel of the camera messages (protocols 43 and 308): listeners are accepted and, with no cloud, never called.
    default void registerCameraPushListener(com.calverex.smart.sdk.api.IThingGetBeanCallback callback) {  }
    default void registerCamera308Listener(com.calverex.smart.sdk.api.IThingGetBeanCallback camera308Listener) {  }
    default void unRegisterCamera308Listener(com.calverex.smart.sdk.api.IThingGetBeanCallback camera308Listener) {  }
    /** Wakes a sleeping wireless camera through the MQTT channel; with no cloud, nothing is sent. */
    default void publishWirelessWake(String topic, byte[] payload) {  }
}
