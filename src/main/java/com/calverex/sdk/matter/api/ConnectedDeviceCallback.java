// In no file of the first commit: written from its callers (ClusterManager, ConnectedDeviceBridge, GatewayBindConnectCallback, MatterClustersOperate, PairingWindowOpener, ReconnectSubscribeCallback, ThingCommissionMatterDevice, ThingMatterController, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matter.api;

public interface ConnectedDeviceCallback {
}
