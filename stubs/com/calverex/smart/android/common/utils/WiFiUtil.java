// Stand-in for com.calverex.smart.android.common.utils.WiFiUtil of the cloud IoT SDK (not published), as MatterPaseConnector calls it.
package com.calverex.smart.android.common.utils;

public class WiFiUtil {
}
