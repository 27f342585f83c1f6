// In no file of the first commit: written from its callers (BleServiceConnectManager, DiscoveryDeviceManager, MatterCommandUtils, SetupPayloadParser, ThingCommissionMatterDevice, ThingMatterActivatorImpl).
package com.calverex.sdk.matterlib;

public class SetupPayload {
}
