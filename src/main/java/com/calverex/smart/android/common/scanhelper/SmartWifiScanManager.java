/*
 * Runs Wi-Fi scans through WifiScanManager, either once per call or as an automatic cycle of four
 * scans over two minutes. Every result is merged into a BSSID-keyed cache, and the whole cache is
 * pushed to the registered listeners. startScan checks permissions, stores the application
 * context, then scans directly or steps the runStatus state machine. Scan results arrive in
 * handleScanResult and delayed steps run from the handler; both move runStatus forward one step at
 * a time. The same cache backs determineWifiType, which tells whether an SSID was seen on the 2.4
 * GHz or 5 GHz band.
 */
package com.calverex.smart.android.common.scanhelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zensavo.dralalor.LogMessages;
import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartWifiScanManager {

    private static final String TAG = "WifiScanManagement";

    /**
     * Values must stay consecutive in cycle order because updateStatus moves forward by exactly
     * one. INIT goes to FIRST when startAutoScan begins, FIRST to SECOND on the first result, and
     * SECOND to DELAY_1 on the second. DELAY_1 goes to THIRD when the delayed scan fires, THIRD to
     * DELAY_2 on the third result, DELAY_2 to FORTH on the next delayed scan, and FORTH to SLEEP
     * on the fourth result.
     */
    private static final int STATUS_INIT     = 0;//完全空闲状态
    private static final int STATUS_FIRST    = 1;//执行首次扫描
    private static final int STATUS_SECOND   = 2;//执行第二次扫描
    private static final int STATUS_DELAY_1  = 3;//延迟5秒,执行第三次扫描
    private static final int STATUS_THIRD    = 4;//执行第三次扫描
    private static final int STATUS_DELAY_2  = 5;//延迟至本轮周期结束前30秒,执行第四次扫描
    private static final int STATUS_FORTH    = 6;//执行第四次扫描
    private static final int STATUS_SLEEP    = 7;//sleep

    private static final long DELAY_1         = 5000L;

    private static final int  MSG_WHAT_DELAY_SCAN = 0;
    private static final int  MSG_WHAT_END_RESET = 1;//结束本轮周期，恢复初始状态的消息
    /**
     * startAutoScan uses this both to set endTimeMillis and to post MSG_WHAT_END_RESET, so a cycle
     * that reaches SLEEP stays there until this much time has passed since the cycle began.
     */
    private static final int  MAX_SCAN_CYCLE  = 2 * 60 * 1000;//单位：毫秒，2分钟


    /**
     * Handed to listeners when the cache is empty; it is cleared before each use, so it is empty
     * even if a listener added to it earlier.
     */
    private static final List<WifiScanBean> EMPTY_WIFI_LIST = new ArrayList<>(0);

    /**
     * realScanWifi scans with this context, including the delayed scans run from the handler, so a
     * startScan call must have got past its checks before any scan can run.
     */
    private Context mContext;

    public static final SmartWifiScanManager INSTANCE = new SmartWifiScanManager();

    private SmartWifiScanManager(){
    }

    public int startScan(Context context) {
        return this.startScan(context, false);
    }

    /**
     * Returns -1 for a null context and -5 for missing permissions, both before any state changes;
     * otherwise it returns the code from realScanWifi for a one-off scan or from startAutoScan
     * when useAutoScan is true.
     */
    public int startScan(Context context, boolean useAutoScan) {
        if (context == null) {
            return -1;
        }

        // API 29 and above need fine location; API 28 and below accept coarse or fine. Every level
        // also needs CHANGE_WIFI_STATE.
        boolean hasPermission = true;
        //扫描权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean hasAccessFineLocationPermission = hasPermissions(context, android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasAccessFineLocationPermission) {
                hasPermission = false;
            }
        } else if (Build.VERSION.SDK_INT == 28) {
            boolean hasAccessFineLocationPermission = hasPermissions(context, android.Manifest.permission.CHANGE_WIFI_STATE)
                    && (hasPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) || hasPermissions(context, android.Manifest.permission.ACCESS_FINE_LOCATION));
            if (!hasAccessFineLocationPermission) {
                hasPermission = false;
            }
        } else {
            boolean hasAccessCoarseLocationPermission = hasPermissions(context, android.Manifest.permission.CHANGE_WIFI_STATE)
                    && (hasPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    || hasPermissions(context, android.Manifest.permission.ACCESS_FINE_LOCATION));

            if (!hasAccessCoarseLocationPermission) {
                hasPermission = false;
            }
        }

        if (!hasPermission) {
            L.e(TAG,"has no scan permission");
            return -5;
        }

        // Keeping only the application context stops the long-lived singleton from holding on to
        // the caller's context.
        mContext = context.getApplicationContext();
        if (useAutoScan) {
            return startAutoScan();
        } else {
            return realScanWifi();
        }
    }

    /**
     * True when ssid is the connected network and the connection is on 2.4 GHz, or when any cached
     * entry with isWifiType() == 1 has the same SSID; the connection check runs first, so it can
     * succeed even with an empty cache.
     */
    private boolean determineWifi24GType(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        WifiInfo wifiInfo = getConnectedWifiInfo(context);
        if (wifiInfo != null) {
            if (isTwoSsidSame(ssid, wifiInfo.getSSID()) && is24GHz(getWifiConnectedFrequency(context))) {
                return true;
            }
        }
        if (wifiScanBeanListCache.isEmpty()) {
            return false;
        }
        Collection<WifiScanBean> wifiScanBeans = wifiScanBeanListCache.values();
        for (WifiScanBean scanBean : wifiScanBeans) {
            if (scanBean == null || scanBean.isWifiType() != 1) {
                continue;
            }
            if (isTwoSsidSame(ssid, scanBean.getSsid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the 2.4 GHz check but uses is5G and cached entries with isWifiType() == 2.
     */
    private boolean determineWifi5GType(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        WifiInfo wifiInfo = getConnectedWifiInfo(context);
        if (wifiInfo != null) {
            if (isTwoSsidSame(ssid, wifiInfo.getSSID()) && is5G(getWifiConnectedFrequency(context))) {
                return true;
            }
        }
        if (wifiScanBeanListCache.isEmpty()) {
            return false;
        }
        Collection<WifiScanBean> wifiScanBeans = wifiScanBeanListCache.values();
        for (WifiScanBean scanBean : wifiScanBeans) {
            if (scanBean == null || scanBean.isWifiType() != 2) {
                continue;
            }
            if (isTwoSsidSame(ssid, scanBean.getSsid())) {
                return true;
            }
        }
        return false;
    }

    private WifiInfo getConnectedWifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    /**
     * Returns the frequency in MHz, or -1 when there is no manager or connection info; -1 fails
     * both is24GHz and is5G, so the callers fall back to the cache.
     */
    private int getWifiConnectedFrequency(Context context) {
        if (context == null) {
            return -1;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return -1;
        }
        WifiInfo wifiInfo = getConnectedWifiInfo(context);
        if (wifiInfo == null) {
            return -1;
        }
        return wifiInfo.getFrequency();
    }

    /**
     * Checks the permissions in order and stops at the first one not granted, logging it; a null
     * or empty list counts as granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (permissions == null || permissions.length <= 0) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                LogMessages.warn("no Permission :", permission, TAG);
                return false;
            }
        }
        return true;
    }

    /**
     * Bounds are exclusive: 2412 returns true, while 2400 and 2900 return false.
     */
    public static boolean is24GHz(int frequency) {
        return frequency > 2400 && frequency < 2900;
    }

    /**
     * Exclusive bounds as well: 5180 returns true and 5900 returns false.
     */
    public static boolean is5G(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * A null or empty value on either side never matches, even when both are empty; quotes are
     * stripped from both, so a quoted "Home" and a bare Home compare equal.
     */
    private boolean isTwoSsidSame(String ssid1, String ssid2) {
        if (TextUtils.isEmpty(ssid1) || TextUtils.isEmpty(ssid2)) {
            return false;
        }
        return TextUtils.equals(parseSSID(ssid1), parseSSID(ssid2));
    }

    /**
     * Listeners are kept in an ArrayList that allows duplicates: a callback added twice is
     * notified twice, and one remove drops only one copy.
     */
    private final List<IThingDataCallback<List<WifiScanBean>>> mWifiScanListeners = new ArrayList<>();


    public void addWifiScanListener(IThingDataCallback<List<WifiScanBean>> callback) {
        mWifiScanListeners.add(callback);
    }

    public boolean removeWifiScanListener(IThingDataCallback<List<WifiScanBean>> callback) {
        return mWifiScanListeners.remove(callback);
    }


    /**
     * Only startAutoScan, handleScanResult, the handler and resetStatus change this.
     */
    private int runStatus = STATUS_INIT;

    /**
     * Together these mark the current cycle; only endTimeMillis is read, to time the fourth scan.
     */
    private long startTimeMillis = 0;
    private long endTimeMillis = 0;


    /**
     * Every WifiScanManager scan gets this one callback, so manual and automatic results both end
     * up in handleScanResult.
     */
    private final IWifiScanResult<List<WifiScanBean>> mWifiScanResultCallback = this::handleScanResult;

    /**
     * Merges and publishes first, then steps the cycle. In INIT, DELAY_1, DELAY_2 and SLEEP only
     * the merge and publish happen, which is all a manual scan outside a cycle gets.
     */
    private void handleScanResult(List<WifiScanBean> data) {
        mergeWifiList(data);
        onResultCallback();

        if (runStatus == STATUS_FIRST) {

            L.i(TAG,"receive 1st scan result and will scan second immediately");
            realScanWifi();
            updateStatus();

        } else if (runStatus == STATUS_SECOND) {

            L.i(TAG,"receive 2nd scan result and will scan third in " + DELAY_1 + " milliseconds");
            handler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_SCAN, DELAY_1);

            updateStatus();
        } else if (runStatus == STATUS_THIRD) {

            long curTimeMillis = System.currentTimeMillis();
            // 第四次扫描安排在本轮周期结束前30秒
            long delayThird2 = endTimeMillis - curTimeMillis - 30000L;
            L.i(TAG,"receive 3rd scan and will scan forth in " + delayThird2 + " milliseconds");

            // Example: a cycle started at 0 has endTimeMillis 120000; a third result at 12000
            // gives 120000 - 12000 - 30000 = 78000, so the fourth scan runs at about 90000.
            handler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_SCAN, delayThird2);
            updateStatus();
        } else if (runStatus == STATUS_FORTH) {

            L.i(TAG,"receive 4th scan result");
            updateStatus();

        }

    }

    /**
     * Keyed by BSSID, so a later scan replaces an access point's earlier entry. Entries are
     * removed only by clearWifiCache, so the cache grows across scans and cycles.
     */
    private final Map<String, WifiScanBean> wifiScanBeanListCache = new HashMap<>();


    /**
     * A null or empty result leaves the cache unchanged, and listeners are then sent the earlier
     * contents again.
     */
    private void mergeWifiList(List<WifiScanBean> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        for (WifiScanBean r : result) {

            if (r == null) {
                continue;
            }
            wifiScanBeanListCache.put(r.getBssid(), r);
        }
    }

    /**
     * Listeners always get the whole cache, not just the latest scan. resultWifiList is reused:
     * each call clears and refills it, so a listener that keeps the reference sees it change on
     * the next callback.
     */
    private void onResultCallback() {
        List<WifiScanBean> callbackResult;
        if (!wifiScanBeanListCache.isEmpty()) {
            resultWifiList.clear();
            resultWifiList.addAll(wifiScanBeanListCache.values());
            callbackResult = resultWifiList;
        } else {
            callbackResult = EMPTY_WIFI_LIST;
            callbackResult.clear();
        }

        L.i(TAG,"onResultCallback, result's size: " + callbackResult.size()+callbackResult);

        for (IThingDataCallback<List<WifiScanBean>> l : mWifiScanListeners) {
            if (l == null) {
                continue;
            }
            l.onSuccess(callbackResult);
        }
    }

    private final List<WifiScanBean> resultWifiList = new ArrayList<>();

    //SSID可能带有首尾双引号,比较前去掉
    private String parseSSID(String ssid) {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Returns 0 when WifiScanManager accepts the scan and -1 when it refuses. On refusal,
     * listeners are sent the current cache right away so they still get an answer.
     */
    private int realScanWifi() {
        L.i(TAG,"realScanWifi");
        WifiScanManager wifiScanManager = WifiScanManager.getInstance();

        boolean isWifiScanning = wifiScanManager.startScan(mContext, 5, mWifiScanResultCallback);
        if (!isWifiScanning) {
            L.e(TAG, "realScanWifi refused");
            onResultCallback();
        }
        return isWifiScanning ? 0 : -1;
    }


    /**
     * MSG_WHAT_DELAY_SCAN runs the waiting third or fourth scan and moves DELAY_1 to THIRD or
     * DELAY_2 to FORTH; MSG_WHAT_END_RESET ends the two-minute cycle.
     */
    private final SafeHandler handler = new SafeHandler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_WHAT_DELAY_SCAN) {
                realScanWifi();
                updateStatus();
            } else if (msg.what == MSG_WHAT_END_RESET) {
                resetStatus();
            }
            super.handleMessage(msg);
        }
    };




    /**
     * Adds one to runStatus and stops at SLEEP, so later calls after the fourth result leave it
     * there.
     */
    private void updateStatus() {
        L.i(TAG,">>> update status start<<<");
        LogMessages.logWithValue(new StringBuilder("pre status : "), runStatus, TAG);
        if (runStatus < STATUS_SLEEP) {
            runStatus = ++runStatus;
        }
        L.i(TAG,"next status : " + runStatus);
        L.i(TAG,">>> update status end<<<");

    }

    /**
     * Returns 0 after starting a new cycle from INIT, and 1 after running a waiting delayed scan
     * early. It returns -2 while a scan step is in flight, -3 when asleep (listeners get the cache
     * instead), and -4 for any other value.
     */
    private int startAutoScan() {
        LogMessages.logWithValue(new StringBuilder("startScan runStatus:"), runStatus, TAG);
        switch (runStatus) {
            case STATUS_FIRST:
            case STATUS_SECOND:
            case STATUS_THIRD:
            case STATUS_FORTH:
                L.e(TAG,"WifiScanManagement is working, do nothing and wait for scan-result");
                return -2;

            case STATUS_SLEEP:
                L.e(TAG,"WifiScanManagement is sleep, do nothing and return scan-result directly");
                onResultCallback();
                return -3;

            case STATUS_INIT:
                L.e(TAG,"WifiScanManagement is init, start scan wifi");
                // The two-minute limit starts here: END_RESET puts the state back to INIT after
                // MAX_SCAN_CYCLE, however far the cycle has got.
                startTimeMillis = System.currentTimeMillis();
                endTimeMillis = startTimeMillis + MAX_SCAN_CYCLE;
                handler.sendEmptyMessageDelayed(MSG_WHAT_END_RESET, MAX_SCAN_CYCLE);
                realScanWifi();
                updateStatus();
                break;

            case STATUS_DELAY_1:
            case STATUS_DELAY_2:
                L.e(TAG,"WifiScanManagement Currently in delayed waiting, the next scan will be advanced");
                // Removing the delayed message first keeps the scan run early from running a
                // second time when the timer fires.
                handler.removeMessages(MSG_WHAT_DELAY_SCAN);
                realScanWifi();
                updateStatus();
                return 1;

            default:
                onResultCallback();
                return -4;
        }
        return 0;
    }

    /**
     * Changes only the status and start time. Pending messages and the cache are left as they are;
     * stopScan and clearWifiCache clear those themselves.
     */
    private void resetStatus() {
        L.i(TAG, "resetStatus");
        startTimeMillis = System.currentTimeMillis();
        runStatus = STATUS_INIT;
    }


    /**
     * Empties both this class's BSSID cache and WifiScanManager's cache, and sets the cycle back
     * to INIT without notifying listeners.
     */
    public void clearWifiCache() {
        resetStatus();
        wifiScanBeanListCache.clear();
        WifiScanManager.getInstance().clearCache();
    }

    /**
     * wifiTypeMask 1 asks about 2.4 GHz and 2 about 5 GHz; 3 needs the same SSID on both bands,
     * and any other mask returns false.
     */
    public boolean determineWifiType(Context context, String ssid, int wifiTypeMask) {
        if (context == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (wifiTypeMask == 2) {
            return determineWifi5GType(context, ssid);
        } else if (wifiTypeMask == 1) {
            return determineWifi24GType(context, ssid);
        } else if (wifiTypeMask == 3 &&( determineWifi5GType(context, ssid) && determineWifi24GType(context, ssid))) {
            return true;
        }
        return false;
    }
    /**
     * Cancels both pending messages before resetting, so neither a delayed scan nor the
     * end-of-cycle reset fires later, then stops the underlying scanner.
     */
    public void stopScan() {
        handler.removeMessages(MSG_WHAT_DELAY_SCAN);
        handler.removeMessages(MSG_WHAT_END_RESET);
        resetStatus();
        WifiScanManager.getInstance().stopScan();
    }


}
