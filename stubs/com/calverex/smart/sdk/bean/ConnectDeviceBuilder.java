// Stand-in for com.calverex.smart.sdk.bean.ConnectDeviceBuilder of the cloud IoT SDK (not published), as MatterSupportImpl, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

public class ConnectDeviceBuilder {
}
