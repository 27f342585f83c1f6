// Stand-in for com.calverex.smart.sdk.bean.ThreadNetworkScanResult of the cloud IoT SDK (not published), as MatterPaseConnector, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

public class ThreadNetworkScanResult {
}
