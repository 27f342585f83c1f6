// Stand-in for com.calverex.smart.sdk.api.MatterActivatorExtCallback of the cloud IoT SDK (not published), as ThingCommissionMatterDevice calls it.
package com.calverex.smart.sdk.api;

public interface MatterActivatorExtCallback {
}
