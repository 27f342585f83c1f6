// In no file of the first commit: written from its callers (FabricInfoManager, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matterlib;

public class OperationalDiscoveryManager {
}
