/*
 * Receives the result of a Wi-Fi network scan sent to a device being commissioned, and gives the
 * networks it found to the app. Each Wi-Fi entry is turned into a WiFiScanResult and appended to
 * the list passed in by MatterPaseConnector.getAvailableWifiList. Success and failure both post
 * the same list to the app callback on the main thread, so the caller gets exactly one answer
 * either way.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipStructs;

import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.bean.WiFiScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class WiFiScanCallback implements ChipClusters.NetworkCommissioningCluster.ScanNetworksResponseCallback {
    private final IThingMatterAvailableWiFiListCallback callback;
    private final MatterPaseConnector connector;
    /**
     * This list belongs to the caller; it is filled in place and is the very list handed back to
     * the callback.
     */
    private final List<WiFiScanResult> wifiResults;

    public WiFiScanCallback(MatterPaseConnector connector,
            IThingMatterAvailableWiFiListCallback callback, List<WiFiScanResult> wifiResults) {
        this.connector = connector;
        this.callback = callback;
        this.wifiResults = wifiResults;
    }

    /**
     * 扫描错误
     *
     * @param error 错误信息
     */
    @Override
    public void onError(Exception error) {
        L.e(MatterPaseConnector.TAG, "Scan networks failure " + error);
        // A failed scan still delivers the list, which is empty at this point.
        MainThreadPoster.INSTANCE.post(new ErrorTask());
    }

    /**
     * 扫描成功
     *
     * @param errorCode  错误码
     * @param debugText  调试内容
     * @param wifiResult wifi
     * @param threadResult thread
     */
    @Override
    public void onSuccess(Integer errorCode,
            Optional<String> debugText,
            Optional<ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResultStruct>> wifiResult,
            Optional<ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct>> threadResult) {
        L.i(MatterPaseConnector.TAG, "scanAroundNetwork onSuccess: ...");
        // Only Wi-Fi entries are collected; Thread scan results are ignored.
        if (wifiResult.isPresent()) {
            for (ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResultStruct networkCommissioningClusterWiFiInterfaceScanResultStruct : wifiResult
                    .get()) {
                // 从结构体读取 SSID 与 BSSID
                String ssid = new String(networkCommissioningClusterWiFiInterfaceScanResultStruct.ssid);
                // The ssid bytes above use the platform default charset, and the bssid goes
                // through getNacString.
                String bssid = ModuleBusiness.INSTANCE.getNacString(networkCommissioningClusterWiFiInterfaceScanResultStruct.bssid);
                WiFiScanResult wiFiScanResult = new WiFiScanResult(
                        null, ssid, bssid,
                        null,
                        null,
                        null);
                wifiResults.add(wiFiScanResult);
            }
        }
        // Posting after the loop means the callback sees the complete list.
        MainThreadPoster.INSTANCE.post(new SuccessTask());
    }

    /**
     * 错误
     */
    private class ErrorTask implements Runnable {

        public void run() {
            callback.onMatterDeviceAvailableWiFiList(wifiResults);
        }
    }

    /**
     * 成功
     */
    private class SuccessTask implements Runnable {

        public void run() {
            callback.onMatterDeviceAvailableWiFiList(wifiResults);
        }
    }
}
