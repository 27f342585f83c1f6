/*
 * Runs the PASE (first secure session) stage of Matter pairing as one shared instance, then
 * reports the result to the app once. setPairCallback registers this object as MatterService's
 * commissioning listener, so it must come before establishPaseConnection, which stores
 * discoveryResult, nodeId, gwId and useMdns and starts a BLE or mDNS session. MatterService then
 * calls onPairingComplete or onError. On success the device pointer goes to
 * handleCommissionedDevice, which works out the device type, may scan networks, and ends in
 * notifyPairSuccess. A repeating armFailSafe task is started at the same time.
 * getAvailableWifiList reuses the stored session to list Wi-Fi networks through WiFiScanCallback.
 */
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.common.utils.WiFiUtil;
import com.calverex.smart.sdk.api.IMatterAttributeCallback;
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterDevicePairCallback;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.PASEParameters;
import com.calverex.smart.sdk.bean.ThreadNetworkScanResult;
import com.calverex.smart.sdk.bean.WiFiScanResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * matter pase连接
 *
 */
public class MatterPaseConnector implements DeviceCommissioningListener {

    /**
     * Also used as the log tag by WiFiScanCallback.
     */
    public static final String TAG = "thing_matter  EstablishPaseConnection";
    /**
     * Bound to the main looper, so the repeating fail-safe task runs on the main thread whatever
     * thread starts it; clearing this handler is what stops that task.
     */
    public final Handler mainHandler;
    /**
     * Set to null after the first success or error is delivered, so each pairing attempt reports
     * at most once.
     */
    public MatterDevicePairCallback pairCallback;
    /**
     * Taken from PASEParameters on each BLE or mDNS attempt; when it is non-empty, Thread devices
     * skip the network scan and report this id as their Thread network.
     */
    public String gwId;
    /**
     * Stored at the start of establishPaseConnection, before any checks, and read later by
     * handleCommissionedDevice and getAvailableWifiList.
     */
    public DiscoveryResult discoveryResult;
    /**
     * Updated only when the discovered node id is positive; used to look up the device pointer,
     * copied into every EstablishResult, and matched against ConnectResult.nodeId.
     */
    public long nodeId;
    /**
     * 标记是否使用mdns
     */
    public volatile boolean useMdns = false;

    /**
     * The handler must exist before any fail-safe task is posted, so it is created here.
     */
    public MatterPaseConnector() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes every pending runnable on mainHandler, including the self-reposting fail-safe task.
     */
    public void clearCallbacks() {
        // 清理Handler消息和回调
        mainHandler.removeCallbacksAndMessages(null);

    }

    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public final static MatterPaseConnector INSTANCE = new MatterPaseConnector();
    }

    public static MatterPaseConnector getInstance() {
        return MatterPaseConnector.SingletonHolder.INSTANCE;
    }

    /**
     * Registering the listener here means onPairingComplete and onError reach this object;
     * notifyPairSuccess and notifyPairError clear that registration again.
     */
    public void setPairCallback(MatterDevicePairCallback callback) {
        MatterService.getInstance().setCommissioningListener(this);
        pairCallback = callback;
    }

    /**
     * 定期发送armFailSafe命令，主要流程如下：
     * 1. 延迟50秒后调用armFailSafe方法。
     * 2. 再将这个任务重新延迟50秒后反复执行。（无限执行）
     */
    public final void scheduleArmFailSafe(long devicePointer) {
        // The runnable posts itself again after each run: the first arm is sent 50 s after PASE
        // success and then every 50 s. It stops only when the handler is cleared, by armFailSafe's
        // onError or by clearCallbacks. Calling this method twice starts two loops.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                armFailSafe(devicePointer);
                mainHandler.postDelayed(this, 50000);
            }
        }, 50000);
    }

    /**
     * 扫描周围网络
     */
    public final void scanNetworks(long devicePointer, MatterDeviceTypeEnum matterDeviceType, List<WiFiScanResult> wiFiScanResults) {
        // step.1 如果有网关id且是thread设备直接返回
        if (!TextUtils.isEmpty(gwId) && MatterDeviceTypeEnum.THREAD == matterDeviceType) {
            // Gateway case: no scan command is sent, and the Thread result carries the gateway id
            // directly.
            ThreadNetworkScanResult threadNetwork = new ThreadNetworkScanResult(null, gwId);;
            EstablishResult paseResult = new EstablishResult(matterDeviceType, nodeId, wiFiScanResults, threadNetwork);
            notifyPairSuccess(paseResult);
            return;
        }

        // step.2 扫描网络
        Optional breadcrumb = Optional.empty();
        // The scan runs on endpoint 0 of the device that was just commissioned, with an empty
        // breadcrumb.
        ChipClusters.NetworkCommissioningCluster cluster = new ChipClusters.NetworkCommissioningCluster(devicePointer, 0);
        cluster.scanNetworks(new ChipClusters.NetworkCommissioningCluster.ScanNetworksResponseCallback() {

            public ThreadNetworkScanResult threadNetworkScanResult = null;

            @Override
            public void onError(Exception error) {
                // A failed scan still reports success, with the list as passed in (empty from
                // handleCommissionedDevice) and no Thread network, so pairing can go on.
                L.w(TAG, "Scan networks failure " + error);
                EstablishResult paseResult = new EstablishResult(matterDeviceType, nodeId, wiFiScanResults, null);
                notifyPairSuccess(paseResult);
            }

            @Override
            public void onSuccess(Integer errorCode, Optional<String> debugText, Optional<ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResultStruct>> wifiScanResults, Optional<ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct>> threadScanResults) {
                L.i(TAG, "startScanNetwork onSuccess: matterDeviceType： " + String.valueOf(matterDeviceType));
                // Only WIFI and THREAD add anything; other types report the list unchanged with a
                // null Thread result.
                switch (matterDeviceType) {
                    case WIFI:
                        if (wifiScanResults.isPresent()) {
                            for (ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResultStruct networkCommissioningClusterWiFiInterfaceScanResultStruct : wifiScanResults.get()) {
                                // 从结构体读取 SSID 与 BSSID
                                String ssid = new String(networkCommissioningClusterWiFiInterfaceScanResultStruct.ssid);
                                // The ssid bytes above are decoded with the platform default
                                // charset, and the bssid bytes go through getNacString.
                                String bssid = ModuleBusiness.INSTANCE.getNacString(networkCommissioningClusterWiFiInterfaceScanResultStruct.bssid);
                                WiFiScanResult wiFiScanResult = new WiFiScanResult(null, ssid, bssid, null, null,
                                        null);
                                // Appends to the caller's list, and that same list is later placed
                                // in the EstablishResult.
                                wiFiScanResults.add(wiFiScanResult);
                            }
                        }
                        break;
                    case THREAD:
                        if (threadScanResults.isPresent()) {
                            ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct> threadScanResultStructs = threadScanResults.get();
                            HashMap<Integer, String> datasetMap = new HashMap<>();
                            L.i(TAG, "found Thread network: " + threadScanResultStructs.size());
                            // Fills datasetMap with integer keys mapped to dataset JSON strings;
                            // an empty map means no usable Thread network.
                            fillThreadDatasetMap(threadScanResultStructs, datasetMap);

                            Set<Integer> keys = datasetMap.keySet();
                            ArrayList<Integer> datasetKeys = new ArrayList<>(keys);

                            if (datasetKeys.size() == 0) {
                                L.i(TAG, "Not found Thread network");
                            } else {
                                // Sorting in descending order makes datasetKeys.get(0) the largest
                                // key. For example, keys [1, 3, 2] become [3, 2, 1], so the
                                // dataset under key 3 is chosen.
                                if (datasetKeys.size() > 1) {
                                    Collections.sort(datasetKeys, new Comparator<Integer>() {
                                        @Override
                                        public int compare(Integer o1, Integer o2) {
                                            return o2 - o1;
                                        }
                                    });
                                }
                                String dataset = datasetMap.get(datasetKeys.get(0));

                                // The chosen dataset is JSON, and its "devId" becomes the id of
                                // the reported Thread network.
                                JSONObject datasetObject = JSON.parseObject(dataset);
                                String devId = datasetObject.getString("devId");
                                threadNetworkScanResult = new ThreadNetworkScanResult(null, devId);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // threadNetworkScanResult belongs to this anonymous callback and stays null unless
                // the THREAD branch found a dataset.
                EstablishResult paseResult = new EstablishResult(matterDeviceType, nodeId, wiFiScanResults, threadNetworkScanResult);
                notifyPairSuccess(paseResult);
            }
        }, breadcrumb);
    }

    /**
     * 获取设备周围可用的WiFi列表
     */
    public void getAvailableWifiList(ConnectResult result, IThingMatterAvailableWiFiListCallback matterWiFiScanCallback) {
        // With no callback there is no one to report to, so no scan is started.
        if (null == matterWiFiScanCallback) {
            return;
        }
        // Every exit path hands back this same list: empty on any failure, filled by
        // WiFiScanCallback on success.
        ArrayList<WiFiScanResult> wiFiScanResults = new ArrayList<>();

        // 1、param check
        if (null == discoveryResult || !discoveryResult.isThingMatter || discoveryResult.deviceType != MatterDeviceTypeEnum.WIFI) {
            // The last establishPaseConnection must have discovered a Thing Matter Wi-Fi device.
            L.w(TAG, "show connect first or type not support");
            matterWiFiScanCallback.onMatterDeviceAvailableWiFiList(wiFiScanResults);
            return;
        }
        if (null == result || !result.isThingMatter || result.typeEnum != MatterDeviceTypeEnum.WIFI || result.nodeId != nodeId) {
            // The caller's ConnectResult must describe that same device: Thing Matter, Wi-Fi, and
            // the same nodeId as the current session.
            L.w(TAG, "param check error");
            matterWiFiScanCallback.onMatterDeviceAvailableWiFiList(wiFiScanResults);
            return;
        }

        // 2、execute matter scan related command
        L.i(TAG, "scanAroundNetwork for wifi");

        try {
            ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
            if (null == mainDeviceController) {
                L.w(TAG, "mainDeviceController is null");
                matterWiFiScanCallback.onMatterDeviceAvailableWiFiList(wiFiScanResults);
                return;
            }
            // The pointer lookup can throw for an unknown node; the catch below turns that into an
            // empty list.
            long devicePointer = mainDeviceController.getDeviceBeingCommissionedPointer(nodeId);
            Optional breadcrumb = Optional.empty();
            ChipClusters.NetworkCommissioningCluster cluster = new ChipClusters.NetworkCommissioningCluster(devicePointer, 0);
            // WiFiScanCallback appends into wiFiScanResults and delivers the list on the main
            // thread.
            cluster.scanNetworks(new WiFiScanCallback(this, matterWiFiScanCallback, wiFiScanResults), breadcrumb);
        } catch (Exception error) {
            L.w(TAG, "get device being commissioned pointer exception: ", error);
            matterWiFiScanCallback.onMatterDeviceAvailableWiFiList(wiFiScanResults);
        }
    }

    /**
     * With a gwId, reads the stored dataset for that gateway and adds it under key 1 only when its
     * "devId" equals gwId; otherwise the map stays empty.
     */
    public final void fillThreadDatasetMap(ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct> threadScanResultStructs, HashMap<Integer, String> datasetMap) {
        if (!TextUtils.isEmpty(gwId)) {
            String dataset = DatasetManagerInstance.INSTANCE.getDatasetInfo(gwId);
            if (!TextUtils.isEmpty(dataset)) {
                JSONObject datasetObject = JSON.parseObject(dataset);
                String devId = datasetObject.getString("devId");
                if (TextUtils.equals(devId, gwId)) {
                    datasetMap.put(1, dataset);
                    return;
                }
            }
        } else {
            Iterator<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct> iterator = threadScanResultStructs.iterator();
            if (iterator.hasNext()) {
                // 结构体字段在此为空值，读取即抛出空指针
                iterator.next();
                throw new NullPointerException();
            }
        }

    }

    /**
     * Any missing discovery data, a non-positive nodeId or a non-positive BLE connectionId returns
     * without a callback. Any Throwable is reported as error 3011.
     */
    public void establishPaseConnection(PASEParameters paseParameters) {
        try {
            discoveryResult = paseParameters.getDiscoveryResult();
            if (null == discoveryResult) {
                L.i("thing_matter_pair ", "DiscoveryResult is empty");
                return;
            }
            long nodeId = discoveryResult.nodeId;

            // this.nodeId keeps its previous value when this early return is taken.
            if (nodeId <= 0) {
                return;
            }
            this.nodeId = nodeId;
            // Resolve adminVendorId
            int adminVendorId = ChipControllerManager.resolveVendorId(discoveryResult);
            L.i("thing_matter_pair ", "start PASE connection by: " + discoveryResult.discoveryType + ",adminVendorId: " + adminVendorId  +"， msv: "  + discoveryResult.featureInfo.msv + ", deviceType: " + discoveryResult.deviceType
                    + ", customVid:" + ChipControllerManager.getCsaVid());
            switch (discoveryResult.discoveryType) {
                case BLE:
                    // handleCommissionedDevice reads useMdns later to decide whether to skip
                    // network handling.
                    useMdns = false;
                    if (null == discoveryResult.bleResult) {
                        L.i(TAG, "BleDiscoveryResult is empty");
                        return;
                    }
                    int connectionId = discoveryResult.bleResult.connectionId;
                    L.d(TAG, "Start establish PASE connection, connectionId: " + connectionId + " ,nodeId: " + nodeId);

                    // Note that gwId is not updated when this early return is taken.
                    if (connectionId <= 0) {
                        return;
                    }
                    // gwId is set on both the BLE and mDNS paths, so each attempt uses its own
                    // gwId.
                    gwId = paseParameters.getGwId();
                    // establish PASE connection
                    MatterService.getInstance().startBlePaseConnection(adminVendorId, connectionId,
                            nodeId, paseParameters.getSetupPinCode());
                    break;
                case MDNS:
                    // With useMdns true, devices whose type has to be read are reported straight
                    // away, without a network scan.
                    useMdns = true;
                    gwId = paseParameters.getGwId();
                    MatterDiscoveryInfo matterDiscoveryInfo = discoveryResult.mdnsResult;
                    if (null == matterDiscoveryInfo) {
                        L.i(TAG, "MatterDiscoveryInfo is empty");
                        return;
                    }
                    L.i(TAG, "mdnsResult ip address: " + matterDiscoveryInfo.ipAddress + ",port" + matterDiscoveryInfo.port);

                    String target = matterDiscoveryInfo.ipAddress;
                    // Splitting on '%' drops an IPv6 zone suffix: "fe80::1%wlan0" gives "fe80::1".
                    // An address with no '%' is kept whole. A null address throws here and ends up
                    // as error 3011.
                    String[] parts = target.split("%");

                    String ipAddress = parts[0];
                    L.i(TAG, "ip address: " + ipAddress);

                    int port = matterDiscoveryInfo.port;

                    MatterService.getInstance().startMdnsPaseConnection(adminVendorId, nodeId,
                            ipAddress, port, paseParameters.getSetupPinCode());
                    break;
            }
        } catch (Throwable e) {
            L.w(TAG, "establishPaseConnection ", e);
            // e.toString() carries the exception class and message as the error text.
            notifyPairError("3011", "" + e.toString());
        }
    }

    /**
     * The MatterService listener is cleared before the callback is posted. The callback runs on
     * the main thread and is then set to null, so later notifications are dropped.
     */
    public final void notifyPairSuccess(EstablishResult result) {
        L.i("thing_matter_pair ", "pair success: " + result.toString());
        MatterService.getInstance().clearListener();
        if (null != pairCallback) {
            MainThreadPoster.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    pairCallback.matterPairSuccess(result);
                    pairCallback = null;
                }
            });
        }
    }

    public final void notifyPairError(String errorCode,String errorMsg) {
        // The error is logged even when no callback is registered.
        AiStreamLogger.logConcatParts("pair errorCode: ", errorCode, " errorMsg", errorMsg, "thing_matter_pair ");
        if(null != pairCallback){
            MainThreadPoster.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    pairCallback.onError(errorCode, errorMsg);
                    pairCallback = null;
                }
            });
        }
        // Unlike success, the listener is cleared after the callback is posted, so that later
        // errors are ignored.
        MatterService.getInstance().clearListener();
    }


    /**
     * Errors from MatterService take the same report-once path.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
        notifyPairError(errorCode,errorMsg);
    }

    /**
     * Status, completion, commissioning-info, network and attestation events are ignored; PASE
     * completion and errors are the only events this class reacts to.
     */
    @Override
    public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {

    }

    @Override
    public void onCommissioningComplete(long nodeId, int errorCode) {

    }

    /**
     * Code 0 means the PASE session is up. The error messages "1", "2" and "3" tell apart a
     * missing controller, a failed pointer lookup and a non-zero code.
     */
    @Override
    public void onPairingComplete(int code) {
        LogMessages.logWithCode(code, "Pase Connection onPairingComplete ", TAG);
        if (code == 0) {
            CertifiedUtil.logDebug(TAG, "pase success");
            try {
                ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
                if (null != mainDeviceController) {
                    long devicePointer = mainDeviceController.getDeviceBeingCommissionedPointer(nodeId);
                    handleCommissionedDevice(devicePointer);
                    // The first fail-safe arm is sent 50 s after this call, whatever
                    // handleCommissionedDevice is still doing at that time.
                    scheduleArmFailSafe(devicePointer);
                } else {
                    notifyPairError("3011", "Device pairing failed 1");
                }
            } catch (Exception error) {
                L.w(TAG, "get device being commissioned pointer exception: ", error);
                notifyPairError("3011", "Device pairing failed 2");
            }
        } else {
            notifyPairError("3011", "Device pairing failed 3");
        }
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {

    }

    @Override
    public void onConnectNetworkResponse(long deviceId, int networkingStatus, String debugText) {

    }

    @Override
    public void onDeviceAttestationFailed(long devicePtr, long failSafeExpiryTimeSec, int errorCode) {

    }

    /**
     * 发送armFailSafe命令，失败时停止定期发送
     */
    public final void armFailSafe(long devicePointer) {
        L.i(TAG, "armFailSafe");
        try {
            // The command targets endpoint 0 of the device being commissioned.
            ChipClusters.GeneralCommissioningCluster commissioningCluster = new ChipClusters.GeneralCommissioningCluster(devicePointer, 0, 48L);
            commissioningCluster.armFailSafe(new ChipClusters.GeneralCommissioningCluster.ArmFailSafeResponseCallback() {

                @Override
                public void onError(Exception error) {
                    L.w(TAG, "get device being commissioned pointer exception: " + error);
                    // Clearing every pending message stops the repeating fail-safe loop after the
                    // first failed arm.
                    mainHandler.removeCallbacksAndMessages(null);
                }

                @Override
                public void onSuccess(Integer errorCode, String debugText) {
                    L.i(TAG, "onSuccess() called with: errorCode = [" + errorCode + "], debugText = [" + debugText + "]");
                }
            });
        } catch (Exception error) {
            // A synchronous exception is only logged, so the loop keeps going.
            L.w(TAG, "get device being commissioned pointer exception: ", error);
        }
    }

    /**
     * 处理连接后的设备
     */
    public final void handleCommissionedDevice(long devicePointer) {
        // One list is shared by every branch and ends up in whichever EstablishResult is reported.
        List<WiFiScanResult> wiFiScanResults = new ArrayList<>();
        // 已知的设备类型
        if (null != discoveryResult && discoveryResult.isThingMatter) {
            MatterDeviceTypeEnum matterDeviceType = discoveryResult.deviceType;
            if (matterDeviceType == MatterDeviceTypeEnum.WIFI) {
                L.i(TAG, "thing matter multimode wifi device");
                scanNetworks(devicePointer, matterDeviceType, wiFiScanResults);
                return;
            }
            if (matterDeviceType == MatterDeviceTypeEnum.THREAD) {
                // The dataset is saved before the Thread scan starts.
                DatasetManagerInstance.INSTANCE.saveDataset();
                L.i(TAG, "thing matter thread device");
                scanNetworks(devicePointer, matterDeviceType, wiFiScanResults);
                return;
            }
        }
        // 未知的设备类型
        MatterClustersOperate.readDeviceType(devicePointer, 0, new IMatterAttributeCallback<MatterDeviceTypeEnum>() {
            @Override
            public void onSuccess(MatterDeviceTypeEnum matterDeviceTypeEnum) {
                // The type name is recorded for the pairing log.
                RecordPairLog.INSTANCE.deviceKind = matterDeviceTypeEnum.name();
                L.i(TAG, "device type is: " + matterDeviceTypeEnum);
                if (matterDeviceTypeEnum.equals(MatterDeviceTypeEnum.THREAD)) {
                    ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
                    if (null != mainDeviceController) {
                        // thread更新vendorId
                        L.i(TAG, "thread vendorId update : adminVendorId " + ChipControllerManager.getCsaVid());
                        // For Thread devices, the controller's admin vendor id is switched to the
                        // CSA vid before any later step.
                        mainDeviceController.updateAdminVendorID(ChipControllerManager.getCsaVid());
                    }
                }
                // mdns配网
                if (useMdns){
                    EstablishResult paseResult = new EstablishResult(matterDeviceTypeEnum, nodeId, wiFiScanResults, null);
                    notifyPairSuccess(paseResult);
                    return;
                }
                if (matterDeviceTypeEnum.equals(MatterDeviceTypeEnum.WIFI)) {
                    L.i(TAG, "Third matter multimode wifi device");
                    String currentWiFiName = WiFiUtil.getCurrentSSID(ThingSmartSdk.getApplication());
                    L.i(TAG, "current ssid name is: " + currentWiFiName);
                    // The phone's current SSID is used as both ssid and bssid, with the other
                    // fields set to 1.
                    WiFiScanResult wiFiScanResult = new WiFiScanResult(1, currentWiFiName, currentWiFiName, 1, 1, 1);
                    wiFiScanResults.add(wiFiScanResult);
                    EstablishResult paseResult = new EstablishResult(matterDeviceTypeEnum, nodeId, wiFiScanResults, null);
                    notifyPairSuccess(paseResult);
                    return;
                }
                if (matterDeviceTypeEnum.equals(MatterDeviceTypeEnum.THREAD)) {
                    DatasetManagerInstance.INSTANCE.saveDataset();
                    scanNetworks(devicePointer, matterDeviceTypeEnum, wiFiScanResults);
                    return;
                }
                // Any other type is reported with an empty list.
                EstablishResult paseResult = new EstablishResult(matterDeviceTypeEnum, nodeId, wiFiScanResults, null);
                notifyPairSuccess(paseResult);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.w(TAG, "readFeatureMapAttribute error is" + errorMessage);
                // A failed type read still reports success, with type UN_KNOW, so the app always
                // gets a result.
                EstablishResult paseResult = new EstablishResult(MatterDeviceTypeEnum.UN_KNOW, nodeId, wiFiScanResults, null);
                notifyPairSuccess(paseResult);
            }
        });

    }
}
