/*
 * Connects the device to a given Wi-Fi SSID and reports the outcome once through an
 * INetWorkCallback. startConnectWifi stores the request and, unless told to assume an open
 * network, looks the SSID up in the scan cache to pick a security type. On API 29+ it requests the
 * network with a WifiNetworkSpecifier and a ConnectivityManager.NetworkCallback; below that it
 * adds a WifiConfiguration and waits for a WiFiBroadcastReceiver. A 15-second main-thread timeout
 * races the connection, and onSuccess and onFail each clear isConnecting, drop the callback,
 * unregister the receiver and cancel pending handler work.
 */
package com.calverex.smart.android.common.connecthelper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.zensavo.modpairingiotoverwifi.wifi.datasource.WifiSpecifierHelper;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.scanhelper.WifiScanManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.common.utils.callback.INetWorkCallback;

import java.util.List;

/**
 *  a helper to connect to wifi
 */

public class WifiConnectHelper{

    private static final String TAG = "WifiConnectHelper";
    /**
     * Set on each startConnectWifi and kept until cleanWifiConnect; used to register and
     * unregister the receiver and to read system services in checkAlreadyConnected.
     */
    private Context mContext;

    private WifiManager mWifiManager;
    private ConnectivityManager connectivityManager;

    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;

    private String ssid;
    private String pwd;

    /**
     * Guards against overlapping attempts; set true at start and cleared by onSuccess, onFail,
     * releaseWifi, cleanWifiConnect and the onAvailable runnable.
     */
    private boolean isConnecting = false;

    /**
     * Bound to the main looper, so the timeout and the onAvailable work run on the main thread,
     * and removeCallbacksAndMessages(null) cancels both.
     */
    private final Handler handler = new SafeHandler(Looper.getMainLooper());

    private INetWorkCallback callback;

    /**
     * Created lazily by getNetworkCallback and reused until releaseWifi unregisters and nulls it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Holder idiom: S_INSTANCE is built when SingleHolder is first initialised, and JVM class
     * initialisation makes that happen once even under concurrent getInstance calls.
     */
    public static class SingleHolder {
        private static final WifiConnectHelper S_INSTANCE = new WifiConnectHelper();

        private SingleHolder() {}

        public static WifiConnectHelper getInstance() {
            return S_INSTANCE;
        }
    }

    public static WifiConnectHelper getInstance() {
        return SingleHolder.getInstance();
    }

    /**
     * start connect to wifi
     * with api-29,use {@link WifiNetworkSpecifier} to connect
     * under api-29,use {@link WifiConfiguration} for connection or {@link WiFiBroadcastReceiver} for monitoring
     * @param context Context
     */
    @RequiresApi
    public void startConnectWifi(Context context, String ssid, String pwd, boolean isCheckNeedPwd, INetWorkCallback callback) {
        // A second request while one is running is refused at once with onUnavailable; the running
        // attempt's fields and callback are left untouched.
        if (this.isConnecting) {
            L.e(TAG, "[startConnectWifi] isConnecting = true");
            if (callback != null) {
                callback.onUnavailable();
            }
            return;
        }
        this.isConnecting = true;
        this.mContext = context;
        this.ssid = ssid;
        this.pwd = pwd;
        this.callback = callback;
        // Services come from the application context and are cached across attempts until
        // cleanWifiConnect nulls them.
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) this.mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (this.connectivityManager == null) {
                L.e(TAG, "[startConnectWifi] connectivityManager cannot init");
                // onFail clears state, yet the method goes on; the timeout below is posted only
                // while the attempt is still running.
                onFail();
            }
        }

        if (this.mWifiManager == null) {
            this.mWifiManager = (WifiManager) this.mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (this.mWifiManager == null) {
                L.e(TAG, "[startConnectWifi] mWifiManager cannot init");
                onFail();
            }
        }

        // With isCheckNeedPwd false the scan cache is skipped and an open network is assumed;
        // otherwise the cached ScanResult's capabilities decide the security type.
        if(!isCheckNeedPwd) {
            connectWIFIWithoutPassword(ssid);
        }else {
            ScanResult scanResult = getScanResultByCache(ssid);
            if (scanResult == null) {
                L.e(TAG, "[startConnectBySpecial] scanResult is NULL after check");
                onFail();
            } else {
                // Build.VERSION_CODES.Q is API 29, where WifiNetworkSpecifier requests replace
                // WifiConfiguration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startConnectBySpecial(scanResult);
                } else {
                    startConnectByConnector(scanResult);
                }
            }
        }
        if (this.isConnecting) {
            // 15000 ms gives the attempt 15 seconds; onSuccess or onFail remove this post before
            // it runs.
            this.handler.postDelayed(this::onConnectTimeout, 15000L);
        }
    }

    /**
     * Open-network connect by name only: on API 29+ the specifier carries the SSID with no BSSID,
     * so any access point with that name can answer; below that the broadcast receiver reports
     * success.
     */
    private void connectWIFIWithoutPassword(String ssid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            WifiNetworkSpecifier.Builder builder = WifiSpecifierHelper.createSpecifierBuilder();
            String realSSID = parseSSID(ssid);
            builder.setSsid(realSSID);
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(builder.build())
                    .build();
            if (request != null) {
                // Results arrive in the shared NetworkCallback: onAvailable leads to onSuccess,
                // onUnavailable to onFail.
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else{
            //null password
            // use broadcast receiver to get callback
            registerWifiBroadcastReceiver(ssid);
            // The receiver registered just above is in place before addNetwork and enableNetwork,
            // so the broadcast of a quick connection still reaches it.
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects the SSID in double quotes; parseSSID strips any existing
            // pair first, so "\"Cam\"" and "Cam" both become "\"Cam\"".
            wifiConfig.SSID = "\"" + parseSSID(ssid) + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // enableNetwork with true starts a connection to this network and disables the other
            // configured networks.
            int networkId = mWifiManager.addNetwork(wifiConfig);
            // connect to wifi
            mWifiManager.enableNetwork(networkId, true);
        }
    }

    /**
     * Open-network connect for a scanned access point: on API 29+ the request is pinned to the
     * scan result's BSSID, and the SSID comes from the stored field rather than from the
     * ScanResult.
     */
    private void connectWIFIWithoutPassword(ScanResult scanResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            WifiNetworkSpecifier.Builder builder = WifiSpecifierHelper.createSpecifierBuilder();
            String realSSID = parseSSID(ssid);
            builder.setSsid(realSSID);
            builder.setBssid(MacAddress.fromString(scanResult.BSSID));
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(builder.build())
                    .build();
            if (request != null) {
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else{
            //null password
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // Below API 29 this path registers no receiver itself; startConnectByConnector
            // registers one before calling here.
            wifiConfig.SSID = "\"" + scanResult.SSID + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int networkId = mWifiManager.addNetwork(wifiConfig);
            // connect to wifi
            mWifiManager.enableNetwork(networkId, true);
        }
    }


    /**
     * Convenience form that always consults the scan cache for the security type.
     */
    @RequiresApi
    public void startConnectWifi(Context context, String ssid, String pwd, INetWorkCallback callback) {
        startConnectWifi(context, ssid, pwd, true, callback);
    }

    /**
     *	use ScanResult SSID and Password connect
     */
    @RequiresApi
    private void startConnectBySpecial(ScanResult scanResult) {
        if (scanResult == null) {
            L.e(TAG, "[startConnectBySpecial] scanResult is NULL");
            onFail();
            return;
        }
        String capabilities = scanResult.capabilities;
        // Capability strings look like "[WPA2-PSK-CCMP][ESS]": that one contains "WPA" and takes
        // the WPA branch, while "[ESS]" alone takes the open-network branch.
        if (isWifiPasswordRequired(capabilities)) {
            if (scanResult.capabilities.toLowerCase().contains("wpa")) {
                L.i(TAG, "[startConnectBySpecial] connectWIFIWithWPAPassword");
                connectWIFIWithWPAPassword(scanResult);
            } else if (scanResult.capabilities.toLowerCase().contains("wep")) {
                L.i(TAG, "[startConnectBySpecial] connectWIFIWithWEPPassword");
                connectWIFIWithWEPPassword(scanResult);
            } else {
                // A string flagged as secured only by PSK, EAP, SAE or WAPI, with neither "wpa"
                // nor "wep" in any case, ends here and fails.
                L.e(TAG, "[startConnectBySpecial] no support Wi-Fi type: " + scanResult.capabilities);
                onFail();
            }
        } else {//otherwise connect to wifi by null password
            L.i(TAG, "[startConnectBySpecial] type:" + scanResult.capabilities + ", connectWIFIWithoutPassword");
            connectWIFIWithoutPassword(scanResult);
        }

    }

    /**
     *	WPA, WPA2 or WPA3
     */
    @RequiresApi
    private void connectWIFIWithWPAPassword(ScanResult scanResult) {
        WifiNetworkSpecifier.Builder builder = WifiSpecifierHelper.createSpecifierBuilder();
        String realSSID = parseSSID(ssid);
        builder.setSsid(realSSID);
        builder.setBssid(MacAddress.fromString(scanResult.BSSID));
        // A case-insensitive "wpa3" selects the WPA3 passphrase setter; every other WPA string,
        // plain WPA and WPA2 included, takes the WPA2 one.
        if (scanResult.capabilities.toLowerCase().contains("wpa3")) {
            WifiSpecifierHelper.applyWpa3Passphrase(builder, this.pwd);
        } else {
            WifiSpecifierHelper.applyWpa2Passphrase(builder, this.pwd);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(builder.build())
                .build();
        if (request != null) {
            connectivityManager.requestNetwork(request, getNetworkCallback());
        }
    }

    /**
     *	 connect with a WEP key
     */
    private void connectWIFIWithWEPPassword(ScanResult scanResult) {
        // WEP network added through WifiConfiguration, with the key in slot 0, no WPA key
        // management, and both OPEN and SHARED authentication allowed.
        WifiConfiguration wifiConfig = new WifiConfiguration();

        wifiConfig.SSID = "\"" + scanResult.SSID + "\"";
        // A quoted key is read as an ASCII key rather than a hex string, per the WifiConfiguration
        // convention.
        wifiConfig.wepKeys[0] = "\"" + pwd + "\"";
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        int networkId = mWifiManager.addNetwork(wifiConfig);
        // connect to wifi
        mWifiManager.enableNetwork(networkId, true);
    }

    /**
     *	use ssid and password to connect to wifi
     */
    private void startConnectByConnector(ScanResult scanResult) {
        // Below API 29 the receiver, registered first with the scanned SSID, is the success
        // signal; if no broadcast matches, onConnectTimeout checks the live connection.
        registerWifiBroadcastReceiver(scanResult.SSID);
        if (this.isWifiPasswordRequired(scanResult.capabilities)) {
            L.i(TAG, "[startConnectByConnector] start connect WifiConfiguration");
            WifiConfiguration conf = new WifiConfiguration();
            // must add double quote
            conf.SSID = "\"" + this.ssid + "\"";
            // The quoted form marks the key as an ASCII passphrase, not a 64-digit hex key.
            conf.preSharedKey = "\"" + this.pwd + "\"";
            //WIFICIPHER_WPA
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            //Add the WifiConfiguration to the wifi manager list and connect
            int networkId = this.mWifiManager.addNetwork(conf);
            this.mWifiManager.enableNetwork(networkId, true);
        } else {
            //null password
            L.i(TAG, "[startConnectByConnector] connectWIFIWithoutPassword");
            connectWIFIWithoutPassword(scanResult);
        }
    }

    /**
     * check if need wifi password
     */
    private boolean isWifiPasswordRequired(String capabilities) {
        // Case-sensitive substring test on the uppercase tokens of ScanResult.capabilities; any
        // single marker counts as secured.
        return capabilities.contains("WEP") || capabilities.contains("WPA")
                || capabilities.contains("PSK") || capabilities.contains("EAP")
                || capabilities.contains("SAE") || capabilities.contains("WAPI");
    }

    /**
     * get ScanResult by ssid
     */
    private ScanResult getScanResultByCache(String ssid) {
        // Reads only cached results and starts no scan, so a network absent from the last scan
        // makes startConnectWifi fail at once.
        List<ScanResult> scanResults = WifiScanManager.getInstance().getScanCache();
        ScanResult scanResult = null;
        for (ScanResult result : scanResults) {
            // Exact, case-sensitive match on the unquoted SSID; when several access points share
            // the name, the first entry wins.
            if (ssid.equals(result.SSID)) {
                scanResult = result;
                break;
            }
        }
        if (null == scanResult) {
            return null;
        }
        return scanResult;
    }

    /**
     *	release wifi connect
     */
    @RequiresApi
    public void releaseWifi() {
        //reset status
        this.isConnecting = false;
        // Falls back to the SDK's application context when the managers were cleared, so release
        // still works after cleanWifiConnect.
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) ThingSmartSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (this.connectivityManager != null) {
            L.i(TAG,"release wifi connect");
            // Nulling the callback also makes any onAvailable runnable still queued see
            // networkCallback != this and return.
            if (this.networkCallback != null) {
                this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                this.networkCallback = null;
            }
            // Undoes the process binding that onAvailable set, returning traffic to the default
            // network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                L.i(TAG,"release to bind null");
                this.connectivityManager.bindProcessToNetwork(null);
            }
        }
    }

    /**
     * Terminal failure path: reports onUnavailable at most once, because the callback is nulled
     * after use, then releases the network request and receiver.
     */
    private void onFail() {
        L.d(TAG,"[onFail] ");
        this.isConnecting = false;
        if(this.callback != null){
            this.callback.onUnavailable();
            this.callback = null;
        }
        this.releaseWifi();
        if (mWiFiBroadcastReceiver != null) {
            // mContext is still set here because cleanWifiConnect is the only place that clears
            // it, and it unregisters the receiver before doing so.
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }
        // Cancels the pending 15-second timeout and any queued onAvailable runnable.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Terminal success path; unlike onFail it keeps the NetworkCallback registered and the process
     * bound, so traffic stays on the new network until releaseWifi.
     */
    private void onSuccess(Network network) {
        L.d(TAG,"[onSuccess] ");
        this.isConnecting = false;
        if (this.callback != null) {
            this.callback.onAvailable(network);
            this.callback = null;
        }
        if (mWiFiBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    private void onConnectTimeout() {
        L.e(TAG, "[run] connect wifi timeout");
        // On API 29+ the absence of onAvailable means failure; below that the broadcast may have
        // been missed, so the live connection is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.onFail();
        } else{
            // maybe slow had connect ok
            this.checkAlreadyConnected();
        }
    }
    /**
     * remove ssid string quotation marks
     * @param ssid ssid
     * @return string
     */
    private String parseSSID(String ssid) {
        // 检查字符串是否以引号开头和结尾
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // 使用substring方法去掉首尾的引号
            return ssid.substring(1, ssid.length() - 1);
        }
        // Unquoted names come back as given; the quoted branch has no length check, so "\"\""
        // becomes the empty string.
        return ssid;
    }

    /**
     * Timeout fallback below API 29: succeeds only if a WifiInfo and an active network both exist
     * and the stripped SSID equals the requested one, otherwise fails.
     */
    private void checkAlreadyConnected() {
        ConnectivityManager connManager;
        Network network = null;
        WifiInfo info = ((WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        connManager = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            network = connManager.getActiveNetwork();
        }else{
            L.e(TAG, "[checkAlreadyConnected] connManager is null!");
        }
        if (info != null && network != null) {
            String rawSSID = info.getSSID();
            L.d(TAG, "checkAlreadyConnected: wifi connected: " + rawSSID + ", targetSSID: " + ssid);
            // The local ssid shadows the field, hence this.ssid below; e.g. "\"Cam_01\"" from
            // getSSID becomes "Cam_01" and matches a request for Cam_01.
            String ssid = removeQuotationMarks(rawSSID);
            if (TextUtils.equals(ssid, this.ssid)) {
                this.onSuccess(network);
                return;
            } else {
                L.e(TAG, "checkAlreadyConnected: wifi connected: " + ssid + " not match targetSSID: " + this.ssid);
            }
        }
        this.onFail();
    }

    /**
     * One callback object serves an attempt; releaseWifi drops it, so the next attempt gets a
     * fresh instance.
     */
    private ConnectivityManager.NetworkCallback getNetworkCallback() {
        if (this.networkCallback == null) {
            this.networkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    L.e(TAG, "[onLost] wifi Specifier connect Lost");
                    // Losing the network only releases the request and binding; the owner's
                    // callback hears nothing here.
                    releaseWifi();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    L.e(TAG, "[onUnavailable] ");
                    onFail();
                }

                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // The work is posted so it runs on the main thread alongside the timeout and
                    // the terminal paths.
                    handler.post(() -> {
                        // Skips stale events: if releaseWifi or a newer request replaced
                        // networkCallback before this ran, this callback no longer owns the
                        // attempt.
                        if (networkCallback != this) {
                            return;
                        }
                        isConnecting = false;
                        if (connectivityManager != null) {
                            // Binding makes the process's new sockets use this network instead of
                            // the system default; it is skipped when already bound to it.
                            if(connectivityManager.getBoundNetworkForProcess() != network) {
                                connectivityManager.bindProcessToNetwork(network);
                            }
                            onSuccess(network);
                            L.d(TAG, "is connect success");
                        }
                    });
                }
            };
        }
        return networkCallback;
    }

    private void registerWifiBroadcastReceiver(String ssid) {
        // Only one receiver exists at a time; a call while one is registered keeps the old
        // receiver and its SSID.
        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver(ssid, network -> onSuccess(network));
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(mWiFiBroadcastReceiver, filter);
        }
    }
    /**
     * remove ssid String start or end quotation marks
     * @param input input
     * @return string
     */
    private String removeQuotationMarks(String input) {
        if(TextUtils.isEmpty(input)) {
            return "";
        }
        // 检查字符串是否以引号开头和结尾，并且长度大于2以避免空字符串情况
        if (input.startsWith("\"") && input.endsWith("\"") && input.length() > 2) {
            // 使用substring方法去掉首尾的引号
            return input.substring(1, input.length() - 1);
        } else {
            return input;
        }
    }

    /**
     * Full reset for leaving the flow: besides releasing the request, it forgets the context,
     * credentials and cached managers, so the next startConnectWifi re-fetches services from its
     * own context.
     */
    public void cleanWifiConnect() {
        this.releaseWifi();
        this.isConnecting = false;
        this.callback = null;
        // The receiver is unregistered here because mContext, needed for that call, is nulled a
        // few steps later.
        if (mWiFiBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.mContext = null;
        this.ssid = null;
        this.pwd = null;
        this.mWifiManager = null;
        this.connectivityManager = null;
    }

}
