package com.calverex.sdk.matterlib;

import com.calverex.sdk.blescan.ScanLeBean;

/**
 * Receives a Matter BLE scan's advertisements with their discriminator, and its end. Written from
 * its callers (in no file of the tree): DiscoveryDeviceManager implements it and hands it to
 * ThingMatterBleScanManager.startScan.
 */
public interface MatterBleScanCallback {
    void onScanFailed(int errorCode);

    void onScanResult(ScanLeBean scanLeBean, int discriminator);
}
