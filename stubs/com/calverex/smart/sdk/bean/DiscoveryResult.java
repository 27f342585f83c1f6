// Stand-in for com.calverex.smart.sdk.bean.DiscoveryResult of the cloud IoT SDK (not published), as BleScanListener, BleServiceConnectManager, CertifiedUtil, DiscoveryDeviceManager, DiscoveryDeviceManager$1$BleScanCallback, MatterCommonUtil, MatterPaseConnector, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

public class DiscoveryResult {
}
