// Stand-in for com.calverex.smart.interior.api.IThingBlePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingBlePlugin {
    default Object getThingBeaconManager() { return null; }
    default Object getThingSmartDeviceInstance() { return null; }
    default com.calverex.smart.android.ble.IThingBleManager getThingBleManager() { return null; }
}
