// Stand-in for com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback of the cloud IoT SDK (not published), as MatterPaseConnector, ThingMatterActivatorImpl, WiFiScanCallback call it.
package com.calverex.smart.sdk.api;

public interface IThingMatterAvailableWiFiListCallback {
}
