// Stand-in for com.calverex.smart.android.mqtt.IThingMqttChannel, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.mqtt;

public interface IThingMqttChannel {
    default void registerMqttRetainChannelListener(com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener listener) {  }
    default void unRegisterMqttRetainChannelListener(com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener listener) {  }
    /** Sends a message to a device over MQTT; with no cloud it fails (NO_CLOUD_CODE). */
    default void sendDeviceMqttMessage(String devId, java.util.Map<String, Object> message, int protocol, com.calverex.smart.sdk.api.IResultCallback callback) {
        callback.onError(com.calverex.smart.home.sdk.ThingHomeSdk.NO_CLOUD_CODE, "no cloud");
    }
}
