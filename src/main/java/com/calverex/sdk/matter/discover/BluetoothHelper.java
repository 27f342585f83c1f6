package com.calverex.sdk.matter.discover;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.smart.android.common.utils.L;

/**
 * The BLE GATT connection to a Matter device being commissioned: connects and hands the connected GATT
 * to the caller, or reports the cancellation; closed when CHIP ends its BLE connection or the activator
 * stops. Written from its callers (in no file of the tree).
 */
public enum BluetoothHelper {
    INSTANCE;

    private static final String TAG = "thing_matter BluetoothHelper";

    private BluetoothGatt gatt;

    @SuppressLint("MissingPermission")
    public void connect(Context context, BluetoothDevice device, boolean autoConnect, MatterConnectCallback callback) {
        BluetoothGatt connecting = device.connectGatt(context, autoConnect, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    callback.invokeOnCancellation(gatt);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.resume(gatt);
                } else {
                    L.e(TAG, "service discovery failed: " + status);
                    callback.invokeOnCancellation(gatt);
                }
            }
        });
        if (connecting == null) {
            L.e(TAG, "connectGatt failed");
            callback.invokeOnCancellation(null);
            return;
        }
        gatt = connecting;
    }

    public void onNotifyChipConnectionClosed(int connectionId) {
        L.i(TAG, "CHIP closed BLE connection " + connectionId);
        onDestroy();
    }

    @SuppressLint("MissingPermission")
    public void onDestroy() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }
}
