/*
 * Watches Wi-Fi network-state broadcasts and reports when the device has connected to a chosen
 * SSID. onReceive first compares the connected network's extra info, with surrounding quotes
 * stripped, against the target. If that differs it falls back to the SSID from WifiManager's
 * current connection info. A match hands the active Network to the callback; a mismatch is only
 * logged.
 */
package com.calverex.smart.android.common.connecthelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;

public class WiFiBroadcastReceiver extends BroadcastReceiver{
    private static final String TAG = "WiFiBroadcastReceiver";

    /**
     * Compared with TextUtils.equals against SSIDs whose quotes were stripped, so it must be given
     * without surrounding quotes to match.
     */
    private final String targetSSID;

    private final INetConnectResultCallback callback;

    public WiFiBroadcastReceiver(String targetSSID, INetConnectResultCallback callback) {
        this.targetSSID = targetSSID;
        this.callback = callback;
    }

    /**
     * Strips one pair of surrounding double quotes, so "\"Home\"" becomes "Home", while "\"\""
     * (length 2) and unquoted names come back unchanged; null or empty input gives an empty
     * string.
     */
    private String removeQuotationMarks(String input) {
        if(TextUtils.isEmpty(input)) {
            return "";
        }
        // 检查字符串是否以引号开头和结尾，并且长度大于2以避免空字符串情况
        if (input.startsWith("\"") && input.endsWith("\"") && input.length() > 2) {
            // 使用substring方法去掉首尾的引号
            return input.substring(1, input.length() - 1);
        }
        // 如果字符串不符合去除标准，则原样返回
        return input;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; each matching broadcast calls the callback again, so repeated
        // state broadcasts can report more than once.
        if (TextUtils.equals(intent.getAction(), WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            ConnectivityManager connManager;
            Network network = null;
            // States where isConnected() is false, such as connecting or disconnected, are
            // skipped, so only a finished connection is reported.
            if (networkInfo != null && networkInfo.isConnected()) {
                connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connManager != null) {
                    // If the connectivity service is missing, network stays null and the callback
                    // receives null.
                    network = connManager.getActiveNetwork();
                }else{
                    L.e(TAG, "[onReceive] connManager is null!");
                }
                String wifiName = networkInfo.getExtraInfo();
                L.d(TAG, "onReceive: wifi connected:" + wifiName);
                // When the extra info holds the quoted name, e.g. "\"Cam_01\"", it matches target
                // Cam_01 here without querying WifiManager.
                if (TextUtils.equals(removeQuotationMarks(wifiName), targetSSID)) {
                    if (callback != null) {
                        callback.onConnectSuccess(network);
                    }
                } else {
                    // Fallback for absent or differing extra info: the current connection's SSID
                    // is read from WifiManager and stripped the same way.
                    WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = mWifiManager.getConnectionInfo();
                    if (info != null) {
                        String rawSSID = info.getSSID();
                        L.d(TAG, "onReceive: wifi connected: " + rawSSID + ", targetSSID: " + targetSSID);
                        String ssid = removeQuotationMarks(rawSSID);
                        if (TextUtils.equals(ssid, targetSSID)) {
                            if (callback != null) {
                                callback.onConnectSuccess(network);
                            }
                        } else {
                            L.e(TAG, "onReceive: wifi connected: " + ssid + " not match targetSSID: " + targetSSID);
                        }
                    }
                }
            }
        }
    }

    /**
     * WifiConnectHelper implements this by routing the Network into its onSuccess.
     */
    public interface INetConnectResultCallback{
        void onConnectSuccess(Network network);
    }
}
