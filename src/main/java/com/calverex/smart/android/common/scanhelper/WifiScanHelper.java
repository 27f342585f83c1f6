/*
 * Runs one-off Wi-Fi scans with a permission check and a short-lived result cache, reached through
 * a lazily created singleton. startScanWithType first checks permissions. If a scan of the same
 * type started within TIME_HOLD and its result is stored, that result is returned. Otherwise it
 * records the start time and type and asks WifiScanManager to scan, storing the result list and
 * its type when they arrive. Missing permission goes to onError; a refused scan is answered
 * through onSuccess with the cached list or null.
 */
package com.calverex.smart.android.common.scanhelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zensavo.dralalor.LogMessages;
import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class WifiScanHelper {

    /**
     * The codes are strings because they go to IThingDataCallback.onError; of the two, only
     * ERROR_CODE_NO_PERMISSION is sent by this class.
     */
    public static final String ERROR_CODE_NO_PERMISSION = "-1";

    public static final String ERROR_CODE_SCAN_FAILURE = "-2";

    private final static String TAG = "WifiScanHelper";

    private static final String CHANGE_WIFI_STATE = "android.permission.CHANGE_WIFI_STATE";
    private static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    /**
     * Type and start time of the last scan actually requested; the reuse window is counted from
     * this start, not from when the result arrived.
     */
    private int preScanType;
    private long preStartScanTime = 0;
    // 获取完扫描结果，缓存的时间
    private static long TIME_HOLD = 30 * 1000;

    private WifiScanHelper() {
    }

    public static WifiScanHelper getInstance() {
        return SingleHolder.getInstance3();
    }

    /**
     * Stays 0 until the first real scan starts; answers from the cache do not change it.
     */
    public long getPreStartScanTime() {
        return preStartScanTime;
    }

    /**
     * Uses scan type 1 with cache reuse allowed.
     */
    public void startScan(Context context, final IThingDataCallback<List<WifiScanBean>> resultCallback) {
        startScanWithType(context, 1, resultCallback);
    }

    public void startScanWithType(Context context, final int scanType, final IThingDataCallback<List<WifiScanBean>> resultCallback) {
        startScanWithType(context, scanType, true, resultCallback);
    }

    public void startScanWithType(Context context, final int scanType, final boolean useCache, final IThingDataCallback<List<WifiScanBean>> resultCallback) {
        // Same permission rules as SmartWifiScanManager: API 29 and above need CHANGE_WIFI_STATE
        // and fine location, and lower levels accept coarse or fine.
        boolean hasPermission = true;
        //扫描权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean hasAccessFineLocationPermission = hasPermissions(context, CHANGE_WIFI_STATE, ACCESS_FINE_LOCATION);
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
            L.i(TAG,"has no scan permission");
            resultCallback.onError(ERROR_CODE_NO_PERMISSION,"has no scan permission");
            return;
        }
        // Every condition must hold for reuse. For example, a type-1 scan started at 0 s is reused
        // for a type-1 request at 20 s but not at 31 s. It is never reused for a type-2 request,
        // or before any result has been stored.
        if (useCache && preScanType == scanType && preStartScanTime != 0 && System.currentTimeMillis() - preStartScanTime <= TIME_HOLD && mCacheScanBean != null && mCacheScanType == scanType) {
            L.i(TAG,"wifi scan use cache");
            if (resultCallback != null) {
                resultCallback.onSuccess(mCacheScanBean);
            }
            return;
        }
        L.i(TAG,"startWifiScan");
        // Recorded before scanning, so the next request's window counts from this start even
        // though the cache holds the earlier result until the new one arrives.
        preStartScanTime = System.currentTimeMillis();
        preScanType = scanType;

        WifiScanManager wifiScanManager = WifiScanManager.getInstance();
        boolean invokeSuccess = wifiScanManager.startScan(context, scanType, new IWifiScanResult<List<WifiScanBean>>() {
            @Override
            public void onResult(List<WifiScanBean> data) {
                // The list and its type are stored together, so a later cache hit only returns
                // results from a scan of the requested type.
                mCacheScanBean = data;
                mCacheScanType = scanType;
                if(resultCallback != null){
                    resultCallback.onSuccess(data);
                }
            }
        });
        // A refused scan is still answered through onSuccess, with the cached list if it came from
        // the same type and null otherwise.
        if (resultCallback != null && !invokeSuccess) {
            L.e(TAG,"[startScanWithType] startScan called NOT success，use cache");
            resultCallback.onSuccess(mCacheScanType == scanType ? mCacheScanBean : null);
        }
    }

    private List<WifiScanBean> mCacheScanBean = null;
    private int mCacheScanType;

    /**
     * Stops WifiScanManager's scan but leaves this class's cache and timestamps in place.
     */
    public void stopScan() {
        WifiScanManager.getInstance().stopScan();
    }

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
     * Java loads the holder class on the first getInstance call, and that is when the single
     * instance is created.
     */
    public static class SingleHolder {
        private static final WifiScanHelper S_INSTANCE = new WifiScanHelper();

        private SingleHolder() {
        }

        public static WifiScanHelper getInstance3() {
            return S_INSTANCE;
        }
    }

}
