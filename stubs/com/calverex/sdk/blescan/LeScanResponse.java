// Stand-in for com.calverex.sdk.blescan.LeScanResponse of the cloud IoT SDK's BLE scanner (not published): the
// contract a scan request reports to, as ThingMatterBleScanManager implements it.
package com.calverex.sdk.blescan;

public interface LeScanResponse {
    void onDeviceFounded(ScanLeBean scanLeBean);

    void onScanCancel();

    void onScanStart();

    void onScanStop();
}
