// Stand-in for the BLE operator of the cloud IoT SDK (not published), which ThingHomeSdk.getBleOperator() hands out: only the members the
// project's files call, written from those calls.
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.ScanType;

/** Scans for BLE appliances. */
public interface IThingBleOperator {
    void startLeScan(int timeoutMillis, ScanType scanType, BleScanResponse response);

    void stopLeScan();
}
