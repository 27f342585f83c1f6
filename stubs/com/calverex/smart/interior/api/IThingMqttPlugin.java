// Stand-in for com.calverex.smart.interior.api.IThingMqttPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingMqttPlugin {
    default MqttServer getMqttServerInstance() { return null; }

    /** The SDK's MQTT server: a topic subscription. */
    interface MqttServer {
        void subscribe(String topic, Object callback);
    }
}
