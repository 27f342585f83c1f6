// Stand-in for com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.home.sdk.callback;

public interface IThingDeviceUpgradeStatusCallback {
}
