// In no file of the first commit: written from its callers (AccessClusterCallback, BleServiceConnectManager, ClusterManager, ConnectBridgeDeviceManager, DatasetManagerInstance, FabricInfoManager, GatewayOnlineStatusMonitor, MatterClustersOperate, MatterCommandUtils, MatterCommissionDevice, MatterNocChainIssuer, MatterPaseConnector, MatterPipeline2, MatterService, PairingWindowOpener, PaseConnectionKeeper, ThingCommissionMatterDevice, ThingMatterActivatorManager, ThingMatterController, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matterlib;

public class ChipControllerManager {
}
