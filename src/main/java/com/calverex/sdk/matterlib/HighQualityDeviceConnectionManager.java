// In no file of the first commit: written from its callers (DeviceHeartBeatManager, LowQualityDeviceConnectionManager, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matterlib;

public class HighQualityDeviceConnectionManager {
}
