// Stand-in for com.calverex.smart.android.common.scanhelper.WifiScanManager, a class of the cloud IoT SDK (not published): the
// SDK's Wi-Fi scanner, as SmartWifiScanManager, WifiScanHelper and WifiConnectHelper call it, on Android's WifiManager: a scan's
// results (Android's scan-results broadcast) are kept as the scan cache and handed to the caller as WifiScanBeans (SSID, BSSID,
// band 1 for 2.4 GHz and 2 for 5 GHz, as SmartWifiScanManager tells them apart). The scan type is the SDK's own: not read.
package com.calverex.smart.android.common.scanhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;

import java.util.ArrayList;
import java.util.List;

public class WifiScanManager {
    private static final WifiScanManager INSTANCE = new WifiScanManager();

    private final List<ScanResult> scanCache = new ArrayList<>();
    private Context context;
    private BroadcastReceiver receiver;

    public static WifiScanManager getInstance() { return INSTANCE; }

    /** Starts a scan (false when Android refuses it); its results reach the callback when Android reports them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized boolean startScan(Context context, int scanType, IWifiScanResult callback) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return false;
        stopScan();
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                List<WifiScanBean> beans = new ArrayList<>();
                synchronized (WifiScanManager.this) {
                    if (receiver != this) return;
                    List<ScanResult> results = wifiManager.getScanResults();
                    scanCache.clear();
                    if (results != null) scanCache.addAll(results);
                    for (ScanResult result : scanCache) {
                        WifiScanBean bean = new WifiScanBean();
                        bean.setSsid(result.SSID);
                        bean.setBssid(result.BSSID);
                        bean.setWifiType(SmartWifiScanManager.is24GHz(result.frequency) ? 1 : SmartWifiScanManager.is5G(result.frequency) ? 2 : 0);
                        beans.add(bean);
                    }
                    stopScan();
                }
                callback.onResult(beans);
            }
        };
        ContextCompat.registerReceiver(this.context, receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        if (!wifiManager.startScan()) {
            stopScan();
            return false;
        }
        return true;
    }

    /** The last scan's results. */
    public synchronized List<ScanResult> getScanCache() { return new ArrayList<>(scanCache); }

    public synchronized void clearCache() { scanCache.clear(); }

    /** Stops waiting for the scan under way (its results are not handed on). */
    public synchronized void stopScan() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
