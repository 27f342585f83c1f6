// Stand-in for com.calverex.smart.sdk.api.IThingLinkDeviceListener of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.sdk.api;

public interface IThingLinkDeviceListener {
}
