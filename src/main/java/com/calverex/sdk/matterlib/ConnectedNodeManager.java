// In no file of the first commit: written from its callers (ConnectBridgeDeviceManager, ConnectedDeviceBridge, DeviceHeartBeatManager, MatterCommissionDevice, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matterlib;

public class ConnectedNodeManager {
}
