// Stand-in for com.calverex.smart.android.common.scanhelper.bean.WifiScanBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.scanhelper.bean;

public class WifiScanBean {
    public boolean isWifiType() { return false; }
    public String getSsid() { return null; }
    public String getBssid() { return null; }
}
