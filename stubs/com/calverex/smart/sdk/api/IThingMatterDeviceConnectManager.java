// Stand-in for com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager of the cloud IoT SDK (not published), as ThingMatterDeviceConnectManager calls it.
package com.calverex.smart.sdk.api;

public interface IThingMatterDeviceConnectManager {
}
