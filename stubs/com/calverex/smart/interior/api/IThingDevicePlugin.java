// Stand-in for com.calverex.smart.interior.api.IThingDevicePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingDevicePlugin {
    default com.calverex.smart.sdk.api.IThingDeviceListManager getThingSmartDeviceInstance() { return null; }
    default com.calverex.smart.android.mqtt.IThingMqttChannel getMqttChannelInstance() { return null; }
}
