// Stand-in for com.calverex.smart.sdk.bean.BaseDiscoveryInfo of the cloud IoT SDK (not published), as ThingMatterActivatorImpl calls it.
package com.calverex.smart.sdk.bean;

public class BaseDiscoveryInfo {
}
