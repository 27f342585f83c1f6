// In no file of the first commit: written from its callers (MatterDeviceActivator, ThingCommissionMatterDevice, ThingMatterActivatorManager).
package com.calverex.sdk.matter.api;

public interface IMatterActivatorListener {
}
