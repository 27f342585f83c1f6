// In no file of the first commit: written from its callers (DiscoverServiceImp, MatterCommissionDevice, MatterDeviceActivator, MatterService, ThingCommissionMatterDevice, ThingMatterActivatorImpl, ThingMatterActivatorManager).
package com.calverex.sdk.matterlib;

public enum ActivatorState {
}
