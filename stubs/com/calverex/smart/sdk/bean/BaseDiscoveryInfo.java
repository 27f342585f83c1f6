// Stand-in for com.calverex.smart.sdk.bean.BaseDiscoveryInfo of the cloud IoT SDK (not published), as ThingMatterActivatorImpl names it; none of its members is called.
package com.calverex.smart.sdk.bean;

public class BaseDiscoveryInfo {
}
