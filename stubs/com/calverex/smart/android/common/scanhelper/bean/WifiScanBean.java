// Stand-in for com.calverex.smart.android.common.scanhelper.bean.WifiScanBean, a class of the cloud IoT SDK (not published):
// one network a Wi-Fi scan found, with its band as a number (isWifiType: 1 and 2 as SmartWifiScanManager tells them
// apart); holds what is set on it.
package com.calverex.smart.android.common.scanhelper.bean;

public class WifiScanBean {
    private String ssid;
    private String bssid;
    private int wifiType;

    public int isWifiType() { return wifiType; }
    public void setWifiType(int wifiType) { this.wifiType = wifiType; }
    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public String getBssid() { return bssid; }
    public void setBssid(String bssid) { this.bssid = bssid; }
}
