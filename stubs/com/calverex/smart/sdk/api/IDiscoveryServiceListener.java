// Stand-in for com.calverex.smart.sdk.api.IDiscoveryServiceListener of the cloud IoT SDK (not published): what a BLE discovery connection reports: the connected device, or the error, as BleServiceConnectManager calls it.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DiscoveryResult;

public interface IDiscoveryServiceListener {
    void onServiceConnected(DiscoveryResult.BleDiscoveryResult result);
    void onError(String errorCode, String errorMsg);
}
