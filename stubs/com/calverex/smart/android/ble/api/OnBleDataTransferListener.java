// Stand-in for com.calverex.smart.android.ble.api.OnBleDataTransferListener of the cloud IoT SDK (not published): data a BLE device sends over its transfer channel.
package com.calverex.smart.android.ble.api;

public interface OnBleDataTransferListener {
    void onReceive(byte[] bytes);
}
