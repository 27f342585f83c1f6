/*
 * Maps the active network to a code: 1 for Wi-Fi, 2 for mobile LTE subtypes 13, 18 and 19, and 3
 * for subtype 20. Any other network in use gives 0. No usable network or a failed lookup gives 4.
 * Any exception is swallowed and treated as no network.
 */
package com.calverex.smart.camera.middleware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

/**
 * Helper class for getting network type information
 */
@SuppressLint("MissingPermission")
public final class NetworkTypeHelper {
    /**
     * 网络类型
     * 返回值：0 其他，1 WiFi，2 4G，3 5G，4 未知/无网络
     */
    @RequiresPermission
    public static int getNetworkType(Context context) {
        // A missing connectivity service counts as no network.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return 4;
        }
        try {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // No active network, one not available, or one neither connected nor connecting all
            // give code 4.
            if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnectedOrConnecting())
                return 4;

            int networkType = networkInfo.getType();
            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE: {
                    // 13 = LTE, 18 = IWLAN, 19 = LTE_CA, 20 = NR
                    switch (networkInfo.getSubtype()) {
                        case 13:
                        case 18:
                        case 19:
                            return 2;
                        case 20:
                            return 3;
                    }
                    // Any other mobile subtype gives 0 rather than 4, because a connection exists.
                    return 0;
                }
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                default:
                    return 0;
            }
        } catch (Exception ignore) {
        }
        // Reached only when the lookup throws, for example a SecurityException when network-state
        // permission is missing.
        return 4;
    }

}
