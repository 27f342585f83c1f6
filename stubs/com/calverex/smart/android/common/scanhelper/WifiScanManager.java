// Stand-in for com.calverex.smart.android.common.scanhelper.WifiScanManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.scanhelper;

public class WifiScanManager {
    public static WifiScanManager getInstance() { return null; }
    public boolean startScan(android.content.Context p0, int p1, IWifiScanResult p2) { return false; }
    public java.util.List<android.net.wifi.ScanResult> getScanCache() { return null; }
    public void clearCache() {  }
    public void stopScan() {  }
}
