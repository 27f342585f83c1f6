// Stand-in for com.calverex.smart.android.common.utils.WiFiUtil of the cloud IoT SDK (not published): the name of the Wi-Fi network the phone is on, read from Android's Wi-Fi service (without quotes; null when unknown).
package com.calverex.smart.android.common.utils;

public class WiFiUtil {
    public static String getCurrentSSID(android.content.Context context) {
        if (context == null) return null;
        android.net.wifi.WifiManager manager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        if (manager == null || manager.getConnectionInfo() == null) return null;
        String ssid = manager.getConnectionInfo().getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) return null;
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }
}
