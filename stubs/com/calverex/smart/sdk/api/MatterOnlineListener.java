// Stand-in for com.calverex.smart.sdk.api.MatterOnlineListener of the cloud IoT SDK (not published), as ThingCommissionMatterDevice, ThingMatterDeviceConnectManager call it.
package com.calverex.smart.sdk.api;

public interface MatterOnlineListener {
}
