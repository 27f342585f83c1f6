// Stand-in for com.calverex.smart.home.sdk.api.IThingDeviceActivator of the cloud IoT SDK (not published), as ThingMatterActivatorManager calls it.
package com.calverex.smart.home.sdk.api;

public interface IThingDeviceActivator {
}
