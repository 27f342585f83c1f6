// Stand-in for com.calverex.smart.android.ble.api.WiFiInfo, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.ble.api;

/** A Wi-Fi network a device found. */
public class WiFiInfo {
    private String ssid;
    private int rssi;

    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
}
