// Stand-in for the cloud IoT SDK's com.calverex.smart.android.ble.api.OnBleSendChannelListener (not published): the result of a BLE send.
package com.calverex.smart.android.ble.api;

public interface OnBleSendChannelListener {
    void onSuccess();
    void onFailure(int errCode, String errMsg);
}
