// Stand-in for com.calverex.smart.sdk.api.WifiSignalListener of the cloud IoT SDK (not published): the error of a Wi-Fi signal query.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
    void onError(String errorCode, String errorMsg);
}
