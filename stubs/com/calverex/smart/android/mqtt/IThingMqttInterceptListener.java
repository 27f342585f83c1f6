// Stand-in for com.calverex.smart.android.mqtt.IThingMqttInterceptListener of the cloud IoT SDK (not published), as FabricInfoManager calls it: a retained-channel listener
// that may also intercept a message before it is handled.
package com.calverex.smart.android.mqtt;

public interface IThingMqttInterceptListener extends IThingMqttRetainChannelListener {
    boolean onMessageIntercept(MqttMessageBean message);
}
