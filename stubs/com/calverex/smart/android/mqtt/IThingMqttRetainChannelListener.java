// Stand-in for com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.mqtt;

public interface IThingMqttRetainChannelListener {
    void onMessageReceived(com.calverex.smart.android.mqtt.MqttMessageBean mqttMessageBean);
}
