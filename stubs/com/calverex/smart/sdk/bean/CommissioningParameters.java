// Stand-in for com.calverex.smart.sdk.bean.CommissioningParameters of the cloud IoT SDK (not published), as ThingCommissionMatterDevice, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

public class CommissioningParameters {
}
