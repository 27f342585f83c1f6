// Stand-in for com.calverex.sdk.blescan.IThingBleScanner of the cloud IoT SDK's BLE scanner (not published): the scanner
// that ThingMatterBleScanManager adds its scan request to and removes it from.
package com.calverex.sdk.blescan;

public interface IThingBleScanner {
    void addScanRequest(ScanRequest request);

    void removeScanRequest(ScanRequest request);
}
