// Stand-in for com.calverex.sdk.blescan.ScanLeBean of the cloud IoT SDK's BLE scanner (not published): one advertisement
// found by a scan (the device, its raw scan record, signal and name) and what a response parsed out of it.
package com.calverex.sdk.blescan;

import android.bluetooth.BluetoothDevice;

public class ScanLeBean {
    public BluetoothDevice device;
    public Object parseObject;
    public byte[] scanRecord;
    public int rssi;
    public String address;
    public String name;
}
