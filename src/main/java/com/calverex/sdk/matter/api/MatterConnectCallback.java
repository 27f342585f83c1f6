package com.calverex.sdk.matter.api;

import android.bluetooth.BluetoothGatt;

/**
 * The answer to a BLE GATT connection: the connected GATT, or its cancellation.
 * Written from its callers (in no file of the tree).
 */
public interface MatterConnectCallback {
    void resume(BluetoothGatt gatt);
    void invokeOnCancellation(BluetoothGatt gatt);
}
