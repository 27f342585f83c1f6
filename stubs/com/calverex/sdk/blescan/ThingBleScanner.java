// Stand-in for com.calverex.sdk.blescan.ThingBleScanner of the cloud IoT SDK's BLE scanner (not published): a scanner with
// no radio, as the SDK's BLE operator stand-in scans; it keeps the requests added to it and a scan finds no device.
package com.calverex.sdk.blescan;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThingBleScanner implements IThingBleScanner {
    private final List<ScanRequest> requests = new CopyOnWriteArrayList<>();

    public static IThingBleScanner newInstance(Context context) {
        return new ThingBleScanner();
    }

    @Override
    public void addScanRequest(ScanRequest request) {
        requests.add(request);
    }

    @Override
    public void removeScanRequest(ScanRequest request) {
        requests.remove(request);
    }
}
