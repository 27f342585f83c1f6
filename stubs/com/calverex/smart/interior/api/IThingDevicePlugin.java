// Stand-in for com.calverex.smart.interior.api.IThingDevicePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingDevicePlugin {
    default com.calverex.smart.sdk.api.IThingDeviceListManager getThingSmartDeviceInstance() { return null; }
    default com.calverex.smart.android.mqtt.IThingMqttChannel getMqttChannelInstance() { return null; }
    default com.calverex.smart.interior.device.IThingDevListCacheManager getDevListCacheManager() { return null; }
    default com.calverex.smart.sdk.api.IThingDevice newDeviceInstance(String devId) { return com.calverex.smart.home.sdk.ThingHomeSdk.newDeviceInstance(devId); }
    default com.calverex.smart.home.sdk.api.IDevModel getDevModel(android.content.Context context, String devId) { return null; }
    default com.calverex.smart.sdk.api.IThingDevice newWiFiDeviceInstance(String devId) { return newDeviceInstance(devId); }
    default com.calverex.smart.interior.device.IThingDeviceDataCacheManager newThingDeviceDataCacheManager() { return null; }
    default com.calverex.smart.interior.device.IThingDeviceDataManager getThingDeviceDataInstance() { return null; }
    default com.calverex.smart.interior.api.IThingServer getServerInstance() { return null; }
}
