// Stand-in for com.calverex.smart.sdk.bean.WiFiScanResult of the cloud IoT SDK (not published), as MatterPaseConnector, WiFiScanCallback call it.
package com.calverex.smart.sdk.bean;

public class WiFiScanResult {
}
