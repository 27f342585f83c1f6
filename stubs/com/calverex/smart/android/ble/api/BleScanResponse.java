// Stand-in for com.calverex.smart.android.ble.api.BleScanResponse, a callback of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.ble.api;

/** Hears each device a BLE scan finds. */
public interface BleScanResponse {
    void onResult(ScanDeviceBean bean);
}
