// Stand-in for com.calverex.smart.android.common.utils.NetworkUtil of the cloud IoT SDK (not published): whether the phone is on Wi-Fi, read from Android's connectivity service.
package com.calverex.smart.android.common.utils;

public class NetworkUtil {
    public static boolean isWifi(android.content.Context context) {
        if (context == null) return false;
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        android.net.NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI);
    }
}
