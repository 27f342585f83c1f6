// Stand-in for com.calverex.smart.sdk.api.IThingLinkDeviceListener of the cloud IoT SDK (not published): a device's Thing-link messages.
package com.calverex.smart.sdk.api;

public interface IThingLinkDeviceListener {
}
