// Stand-in for com.calverex.sdk.blescan.FilterTypeEnum of the cloud IoT SDK's BLE scanner (not published): how a scan
// request's results are filtered, as ThingMatterBleScanManager names it (every advertisement is added).
package com.calverex.sdk.blescan;

public enum FilterTypeEnum {
    ADD
}
