// Stand-in for com.calverex.smart.sdk.api.MatterDiscoveryCallback of the cloud IoT SDK (not published): what a Matter discovery reports: its error.
package com.calverex.smart.sdk.api;


public interface MatterDiscoveryCallback {
    void onError(String errorCode, String errorMsg);
}
