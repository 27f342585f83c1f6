// Stand-in for com.calverex.smart.sdk.api.MatterActivatorExtCallback of the cloud IoT SDK (not published): a Matter
// commissioning callback that is also told the commissioning's stage, as ThingCommissionMatterDevice calls it.
package com.calverex.smart.sdk.api;

public interface MatterActivatorExtCallback extends MatterActivatorCallback {
    void onCommissioningStatusUpdate(int status);
}
