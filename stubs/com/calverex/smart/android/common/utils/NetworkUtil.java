// Stand-in for com.calverex.smart.android.common.utils.NetworkUtil of the cloud IoT SDK (not published), as LowQualityDeviceConnectionManager, ThingMatterDeviceConnectManager call it.
package com.calverex.smart.android.common.utils;

public class NetworkUtil {
}
