// Stand-in for com.calverex.smart.sdk.api.MatterDevicePairCallback of the cloud IoT SDK (not published), as MatterPaseConnector calls it.
package com.calverex.smart.sdk.api;

public interface MatterDevicePairCallback {
}
