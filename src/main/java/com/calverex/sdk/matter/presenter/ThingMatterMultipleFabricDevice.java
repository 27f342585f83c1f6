// In no file of the first commit: written from its callers (DatasetManagerInstance, PairingCodeCallback, PairingWindowOpener, ThingMatterActivatorManager).
package com.calverex.sdk.matter.presenter;

public class ThingMatterMultipleFabricDevice {
}
