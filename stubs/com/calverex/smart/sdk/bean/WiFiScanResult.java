// Stand-in for com.calverex.smart.sdk.bean.WiFiScanResult of the cloud IoT SDK (not published): a network a Matter device found in its Wi-Fi scan, as MatterPaseConnector and WiFiScanCallback fill it.
package com.calverex.smart.sdk.bean;

public class WiFiScanResult {
    public Integer security;
    public String ssid;
    public String bssid;
    public Integer channel;
    public Integer wiFiBand;
    public Integer rssi;

    public WiFiScanResult(Integer security, String ssid, String bssid, Integer channel, Integer wiFiBand, Integer rssi) {
        this.security = security;
        this.ssid = ssid;
        this.bssid = bssid;
        this.channel = channel;
        this.wiFiBand = wiFiBand;
        this.rssi = rssi;
    }
}
