// Stand-in for com.calverex.smart.sdk.api.IMatterConnectedCallback of the cloud IoT SDK (not published): the answer to a connection to a commissioned Matter device by its device id.
package com.calverex.smart.sdk.api;

public interface IMatterConnectedCallback {
    void onDeviceConnected(String devId);
    void onConnectionFailure(String errorCode, String errorMsg);
}
