// Stand-in for com.calverex.smart.sdk.api.MatterDiscoveryCallback of the cloud IoT SDK (not published), as ThingMatterActivatorImpl calls it.
package com.calverex.smart.sdk.api;

public interface MatterDiscoveryCallback {
}
