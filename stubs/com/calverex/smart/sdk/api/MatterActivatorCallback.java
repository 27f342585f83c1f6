// Stand-in for com.calverex.smart.sdk.api.MatterActivatorCallback of the cloud IoT SDK (not published), as ThingCommissionMatterDevice, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.api;

public interface MatterActivatorCallback {
}
