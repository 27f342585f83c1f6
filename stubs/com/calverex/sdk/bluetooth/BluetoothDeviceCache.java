// Stand-in for com.calverex.sdk.bluetooth.BluetoothDeviceCache of the cloud IoT SDK (not published): the BLE
// devices its scanner found, by device uuid. Nothing scans in this build, so it stays empty.
package com.calverex.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothDeviceCache {
    private static final BluetoothDeviceCache INSTANCE = new BluetoothDeviceCache();
    private final Map<String, BluetoothDevice> devices = new ConcurrentHashMap<>();

    public static BluetoothDeviceCache getInstance() { return INSTANCE; }

    public BluetoothDevice getByUuid(String uuid) { return uuid == null ? null : devices.get(uuid); }
}
