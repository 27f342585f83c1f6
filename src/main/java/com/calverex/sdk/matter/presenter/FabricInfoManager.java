/*
 * Manages Matter fabric state as one shared instance. Init loads fabric certificates from
 * key-value storage or the cloud, sets up the chip controller on a single-thread executor, then
 * connects nodes parked while the fabric was not ready. Device nodes are fetched from the cloud in
 * batches, cached and registered, and each is connected directly, through a shared fabric or via
 * gateway monitoring, or else skipped. ACL sync requests go out over MQTT and return through the
 * constructor's listener, while ACL writes run through the ConnectedDeviceCallback2 chain.
 * mainFabricId 0 marks the manager as not initialized.
 */
package com.calverex.sdk.matter.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.KeypairDelegate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.model.bean.DeviceACLInfo;
import com.calverex.sdk.matter.presenter.connect.GatewayOnlineStatusMonitor;
import com.calverex.sdk.matter.util.OperationalKeypairDelegate;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.DeviceNodeCache;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.OperationalDiscoveryManager;
import com.calverex.sdk.matterlib.MatterService;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.CloudFabricApi;
import com.calverex.sdk.matterlib.KeyValueStore;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.OpenFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import cc.branerex.robartsdk2.datatypes.DatatypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Serves the fabric manager API and hears hardware online status; the constructor registers it
 * with the device list manager when one is available.
 */
@RequiresApi
public class FabricInfoManager implements IThingMatterFabricManager, IThingHardwareOnlineStatusListener {

    /**
     * Log tag also used by the ACL chain classes in this package.
     */
    public static final String logTag = "thing_matter  FabricInfoManager";

    /**
     * reqType value both sent by notifyAccessControlList and matched by the MQTT listener.
     */
    public static final String aclSyncReqType = "matterACLSync";

    /**
     * Prefix of storage keys for both gid and devId keys, e.g. gid 12345 gives "FABRIC_v2_12345".
     */
    public static final String fabricStoragePrefix = "FABRIC_v2_";

    /**
     * Maximum number of access control entries AccessClusterCallback writes to one device.
     */
    public static final int aclEntryLimit = 3;

    /**
     * Fabric id of the activated fabric; 0 means not initialized, which registerDeviceNodes
     * refuses and releasePlugin restores. Set by activateFabric before its executor task runs.
     */
    public volatile long mainFabricId;


    /**
     * Nodes waiting for their fabric's compressed id, keyed by devId, so a later node for the same
     * device replaces the earlier one; drained by activateFabric.
     */
    public final ConcurrentHashMap<String, DeviceNodeBean> pendingDeviceNodes = new ConcurrentHashMap<>();

    /**
     * True from an accepted initFabric call until its completion handler finishes; calls made
     * meanwhile only queue their callbacks.
     */
    public volatile boolean initializing = false;

    /**
     * Callbacks of initFabric calls made while one was running; copy-on-write so the list can be
     * iterated while other threads add.
     */
    public final List<IThingDataCallback<OpenFabricInfo>> pendingInitCallbacks = new CopyOnWriteArrayList<>();

    public final CloudFabricApi cloudFabricApi;

    /**
     * Notified only after a successful fabric init, never on error.
     */
    public IThingMatterDevicePlugin.DeviceControllerInitCallback initCallback;

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final FabricInfoManager instance = new FabricInfoManager();
    }

    // region Singleton lifecycle

    public static FabricInfoManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Side effects: registers the MQTT ACL-sync listener and the online status listener, each only
     * when its plugin or manager is available.
     */
    public FabricInfoManager() {
        cloudFabricApi = new CloudFabricApi();

        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            devicePlugin.getMqttChannelInstance().registerMqttRetainChannelListener(new IThingMqttInterceptListener() {

                @Override
                public boolean onMessageIntercept(MqttMessageBean mqttMessageBean) {
                    return false;
                }

                @Override
                public void onMessageReceived(MqttMessageBean mqttMessageBean) {
                    // Only protocol 23 messages are handled; all others are ignored.
                    if (mqttMessageBean.getProtocol() != 23) {
                        return;
                    }

                    JSONObject data = mqttMessageBean.getData();
                    JSONObject dataObj = data.getJSONObject("data");
                    String reqType = dataObj.getString("reqType");

                    if (!TextUtils.equals(aclSyncReqType, reqType)) {
                        return;
                    }

                    L.i(logTag, "notifyAccessControlList received : " + dataObj);

                    // The payload nests a second "data" object that may carry "cids". With cids,
                    // each id is resolved to a sub-device under the message's device and
                    // unresolved ids are dropped; without them the message's own device is
                    // re-synced. Example: cids ["a","b"] where only "a" resolves yields one devId.
                    dataObj = dataObj.getJSONObject("data");
                    Set<String> waitSyncNodes = new HashSet<>();
                    String devId = mqttMessageBean.getDataId();
                    JSONArray idsArray;
                    if (dataObj != null && (idsArray = dataObj.getJSONArray("cids")) != null) {
                        for (int i = 0; i < idsArray.size(); i++) {
                            String cid = idsArray.getString(i);
                            DeviceRespBean subDeviceRespBean = devicePlugin.getDevListCacheManager().getSubDev(devId, cid);
                            if (subDeviceRespBean != null) {
                                waitSyncNodes.add(subDeviceRespBean.getDevId());
                            }
                        }
                    } else {
                        waitSyncNodes.add(devId);
                    }

                    // Re-queries fabric nodes with no result callback; the success path
                    // re-registers and caches them.
                    queryFabricNodesInBatches(waitSyncNodes, null);
                }
            });
        }

        IThingDeviceListManager deviceListManager = ModuleBusiness.INSTANCE.getThingDeviceInstance();
        if (deviceListManager != null) {
            deviceListManager.registerThingHardwareOnlineStatusListener(this);
        }
    }

    // endregion

    // region Matter Gateway operations

    @Override
    public boolean fabricExist(long fabricIndex) {
        // Uses the long overload, so the key is the prefix plus the fabric index. Unlike
        // initFabric, validity is checked on the noc, and a valid one activates the fabric with no
        // completion callback.
        FabricInfo fabricInfo = loadFabricInfo(fabricIndex);
        if (fabricInfo != null && MatterCommonUtil.isCertificateValid(fabricInfo.noc)) {
            activateFabric(fabricInfo, null, null);
            return true;
        }
        L.i(logTag, "the cert is empty or the validity is out of date.");
        return false;
    }

    @Override
    public void initFabric(Context context, long gid, IThingDataCallback<OpenFabricInfo> resultCallback) {
        L.i(logTag, "initFabric start, gid: " + gid);

        // gid 0 is rejected with "3029" before the initializing flag is touched, so it never
        // blocks other calls.
        if (gid == 0) {
            if (resultCallback != null) {
                resultCallback.onError("3029", "gid is 0.");
            }
            return;
        }

        if (initializing) {
            L.i(logTag, "initFabric is running, please wait.");
            // A null resultCallback is not queued, since draining calls every queued callback.
            if (resultCallback != null) {
                pendingInitCallbacks.add(resultCallback);
            }
            return;
        }

        // Set before any async work, so later callers queue instead of starting a second init.
        initializing = true;

        // Completion handler: fans the result out to the first caller and to every queued caller,
        // clears the queue, then clears the flag so the next initFabric starts a fresh init.
        IThingDataCallback<OpenFabricInfo> initFinishCallback = new IThingDataCallback<OpenFabricInfo>() {
            @Override
            public void onSuccess(OpenFabricInfo openFabricInfo) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(openFabricInfo);
                }
                for (IThingDataCallback<OpenFabricInfo> callback : pendingInitCallbacks) {
                    callback.onSuccess(openFabricInfo);
                }
                pendingInitCallbacks.clear();
                initializing = false;

                // initCallback is read once into a local, so the null check and the call use the
                // same value.
                IThingMatterDevicePlugin.DeviceControllerInitCallback callback = initCallback;
                if (null != callback) {
                    callback.onInitialized();
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onError(s, s1);
                }

                for (IThingDataCallback<OpenFabricInfo> callback : pendingInitCallbacks) {
                    callback.onError(s, s1);
                }
                pendingInitCallbacks.clear();
                initializing = false;
            }
        };

        FabricInfo fabricInfo = loadFabricInfo(gid);
        // The storage path is taken only when the stored root certificate (rcac) is valid;
        // otherwise, including when nothing is stored, the cloud path runs.
        if (fabricInfo != null && MatterCommonUtil.isCertificateValid(fabricInfo.rcac)) {
            L.i(logTag, "init fabric from storage.");
            OpenFabricInfo openFabricInfo = new OpenFabricInfo();
            openFabricInfo.fabricId = fabricInfo.fabricId;
            openFabricInfo.nodeId = fabricInfo.nodeId;
            openFabricInfo.gid = gid;
            activateFabric(fabricInfo, initFinishCallback, openFabricInfo);
        } else {
            L.i(logTag, "init fabric from cloud");
            initFabricFromCloud(gid, initFinishCallback);
        }

        // NSD resolving and the connect manager start right after init is started, on both paths,
        // without waiting for it to finish.
        NsdResolver.getInstance().startNsdService(ThingBaseSdk.getApplication());

        ThingMatterDeviceConnectManager.INSTANCE.init();
    }

    /**
     * Stored here and called only from a successful initFabric completion.
     */
    public void setInitCallback(IThingMatterDevicePlugin.DeviceControllerInitCallback callback) {
        initCallback = callback;
    }

    @Override
    public void getDevicesFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        L.i(logTag, "getDevicesFabricNodes devIds: " + devIds);

        // The node query waits for discovery to complete; gateway monitors and operational devices
        // are cleared first, so registration starts from an empty set.
        ThingMatterDeviceConnectManager.INSTANCE.restartDiscovery(new OperationalDiscoveryManager.DiscoveryCallback() {
            @Override
            public void onDiscoveryComplete() {
                GatewayOnlineStatusMonitor.INSTANCE.clear();
                ThingMatterDeviceConnectManager.INSTANCE.clearOperationalDevice();
                queryFabricNodesInBatches(devIds, callback);
            }
        });

        // Runs immediately, not after discovery.
        checkProductDpFiles(devIds);
    }

    @Override
    public void loadDeviceFabricNodesFormStorage(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        // Runs on the executor; the callback gets the cached list even when it is empty, while
        // registration happens only for a non-empty list.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                ArrayList<DeviceNodeBean> beans = DeviceNodeCache.getInstance().loadDeviceNodes(devIds);
                if (!beans.isEmpty()) {
                    registerDeviceNodes(beans);
                } else {
                    L.i(logTag, "getDevicesFabricNodes onError: not match exist cache.");
                }
                callback.onSuccess(beans);
            }
        });
    }

    @Override
    public void notifyAccessControlList(String devId, IThingResultCallback<Boolean> resultCallback) {
        L.i(logTag, "notifyAccessControlList devId: " + devId);

        // Without the device plugin the method returns without invoking resultCallback.
        IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (thingDevicePlugin == null) {
            return;
        }
        // A device missing from the cache ends with "3026", the same code used for a send failure.
        DeviceBean deviceBean = thingDevicePlugin.getDevListCacheManager().getDev(devId);
        if (deviceBean == null) {
            if (resultCallback != null) {
                resultCallback.onError("3026", "DeviceBean is empty.");
            }
            return;
        }

        // Uses the cached cloud online flag; an offline device ends with "3027" and no message is
        // sent.
        if (!deviceBean.isCloudOnline()) {
            if (resultCallback != null) {
                resultCallback.onError("3027", "Device is offline.");
            }
            return;
        }

        // The payload becomes {"reqType": aclSyncReqType, "data": {"channel": 1}}, plus "cids" for
        // sub-devices reached through another node.
        Map<String, Object> reqDpsMap = new HashMap<>(DatatypeUtils.createStringMap("reqType", aclSyncReqType));

        String nodeCommunicationId = deviceBean.getCommunicationId();

        Map<String, Object> dataMap = new HashMap<>();
        String reqDevId = nodeCommunicationId;
        // A device whose communication id is empty or equals its own id is addressed directly
        // without cids. Otherwise the message goes to the communication node with this device's
        // node id in cids, the same shape the constructor's listener resolves back to sub-devices.
        if (TextUtils.isEmpty(nodeCommunicationId) || TextUtils.equals(nodeCommunicationId, devId)) {
            reqDevId = devId;
        } else {
            ArrayList<String> nodeList = new ArrayList<>();
            nodeList.add(deviceBean.getNodeId());
            dataMap.put("cids", nodeList);
        }

        dataMap.put("channel", 1);
        reqDpsMap.put("data", dataMap);

        L.i(logTag, "notifyAccessControlList start send: " + reqDpsMap);

        thingDevicePlugin.getMqttChannelInstance()
                .sendDeviceMqttMessage(reqDevId, reqDpsMap, 22, new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        // Any send error is reported as "3026" with the send's message; the send's
                        // own code is only logged.
                        AiStreamLogger.logConcatParts("notifyAccessControlList code", s, " message:", s1, logTag);

                        if (resultCallback != null) {
                            resultCallback.onError("3026", s1);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        L.i(logTag, "notifyAccessControlList send success.");

                        if (resultCallback != null) {
                            resultCallback.onSuccess(true);
                        }
                    }
                });
    }

    // region Device Connection

    @Override
    public void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        L.i(logTag, "writeAccessControlList devId: " + devId);

        // Without a cached Matter bean the request ends with "3023" before any online check.
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean == null) {
            L.e(logTag, "writeAccessControlList matterDeviceBean is empty.");
            if (callback != null) {
                callback.onError("3023", "MatterDeviceBean is empty.");
            }
            return;
        }


        // Online state comes from the connect manager, not the cloud; an offline device ends with
        // "3027" before any cloud request.
        boolean isOnline = ThingMatterDeviceConnectManager.INSTANCE.isOnline(devId);
        if (isOnline) {
            cloudFabricApi.queryAccessControlList(devId, new IThingDataCallback<ArrayList<DeviceACLInfo>>() {
                @Override
                public void onSuccess(ArrayList<DeviceACLInfo> deviceACLInfoList) {
                    // A null or empty ACL list from the cloud ends with "3024", and nothing is
                    // written.
                    if (deviceACLInfoList == null || deviceACLInfoList.size() <= 0) {
                        L.e(logTag, "writeAccessControlList cloud node list is empty.");
                        if (callback != null) {
                            callback.onError("3024", "cloud access control list is empty.");
                        }
                        return;
                    }

                    L.i(logTag, "acl data request success, start write: " + deviceACLInfoList);

                    ChipControllerManager controllerManager = ChipControllerManager.getInstance();
                    FabricInfo fabricInfo = controllerManager.getFabricInfo();
                    if (null != fabricInfo) {
                        L.i(logTag, "current node id is " + fabricInfo.nodeId);
                    }

                    // Starts the callback chain; the caller's result then arrives through
                    // ConnectedDeviceCallback2 and the steps after it.
                    writeAclToDevice(deviceACLInfoList, matterDeviceBean, callback);
                }

                @Override
                public void onError(String errorCode, String msg) {
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                }
            });
        } else {
            LogMessages.logJoined("writeAccessControlList device is offline: ", devId, logTag);
            if (callback != null) {
                callback.onError("3027", "Device is offline.");
            }
        }
    }

    // region Internal initialization

    public final void initFabricFromCloud(long gid, IThingDataCallback<OpenFabricInfo> resultCallback) {
        String publicKeyStr = null;
        try {
            byte[] publicKey =
                    OperationalKeypairDelegate.INSTANCE.getPublicKey();
            if (publicKey == null) {
                L.e(logTag, "initFabricFormCloud publicKey is empty.");
                resultCallback.onError("3999", "getPublicKey failed.");
                return;
            }
            // The public key is sent Base64-encoded without line breaks.
            publicKeyStr = Base64.encodeToString(publicKey, Base64.NO_WRAP);
        } catch (KeypairDelegate.KeypairException e) {
            // After an exception, onError is called and requestFabricInfo is not reached.
            L.e(logTag, "initFabricFormCloud getPublicKey failed.", e);
            resultCallback.onError("3999", "getPublicKey failed.");
            return;
        }

        cloudFabricApi.requestFabricInfo(gid, publicKeyStr, new IThingDataCallback<FabricInfo>() {

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(FabricInfo fabricInfo) {
                // A response without an rcac is rejected with "3015", and nothing is stored.
                if (fabricInfo == null || TextUtils.isEmpty(fabricInfo.rcac)) {
                    L.e(logTag, "Fabric json is illegal.");
                    if (resultCallback != null) {
                        resultCallback.onError("3015", "fabric cert is empty.");
                    }
                    return;
                }
                // The main fabric's owner id is the gid; shared fabrics get the device's owner id
                // in prepareSharedDevice instead.
                fabricInfo.ownerId = gid;
                L.e(logTag, "Fabric init success.");
                // Stored under the gid before activation, so a later initFabric with the same gid
                // can take the storage path while the rcac stays valid.
                saveFabricInfo(gid, fabricInfo);

                OpenFabricInfo openFabricInfo = new OpenFabricInfo();
                openFabricInfo.fabricId = fabricInfo.fabricId;
                openFabricInfo.nodeId = fabricInfo.nodeId;
                openFabricInfo.gid = gid;
                activateFabric(fabricInfo, resultCallback, openFabricInfo);
            }
        });
    }

    public final void activateFabric(final FabricInfo fabricInfo, final IThingDataCallback<OpenFabricInfo> resultCallback, final OpenFabricInfo openFabricInfo) {
        // Set on the caller's thread, before the controller setup queued below has run.
        mainFabricId = fabricInfo.fabricId;
        // A single-thread executor keeps successive activations in order.
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                ChipControllerManager controllerManager = ChipControllerManager.getInstance();
                controllerManager.setFabricInfo(fabricInfo);
                controllerManager.getController();

                MatterService.getInstance().getMainDeviceController();
                ThingMatterController.INSTANCE.init();

                // The result callback runs after controller setup and before pending nodes are
                // connected.
                if (resultCallback != null) {
                    resultCallback.onSuccess(openFabricInfo);
                }

                if (!pendingDeviceNodes.isEmpty()) {
                    L.i(logTag, "pendingDeviceNodesMap not empty, start connect");
                    // Iterates a copy and removes each node by key and value, so a different node
                    // stored for the same devId during the drain is kept. connectFabricDevice may
                    // park a node again if its compressed id is still 0.
                    for (DeviceNodeBean deviceNodeBean : new ArrayList<>(pendingDeviceNodes.values())) {
                        pendingDeviceNodes.remove(deviceNodeBean.devId, deviceNodeBean);
                        connectFabricDevice(deviceNodeBean);
                    }
                    ThingMatterDeviceConnectManager.INSTANCE.resolveAllDevice();
                }
            }
        });
    }

    // endregion

    // region Internal device operations

    public final void prepareSharedDevice(DeviceNodeBean nodeBean) {
        // Prepares a device on a fabric other than the main one; without a cloud resp bean nothing
        // happens.
        String devId = nodeBean.devId;
        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceRespBean == null) {
            L.e(logTag, "prepareSharedDeviceConnection deviceRespBean is null.");
            return;
        }

        // A stored shared fabric with a valid noc, keyed by devId, is used directly without a
        // cloud request.
        FabricInfo fabricInfo = loadFabricInfo(devId);
        if (fabricInfo != null && MatterCommonUtil.isCertificateValid(fabricInfo.noc)) {
            bindFabricDevice(nodeBean, fabricInfo);
            return;
        }

        long ownerId = 0;
        String ownerIdStr = deviceRespBean.getOwnerId();
        // Owner id stays 0 unless the string is all digits, e.g. "1024" gives 1024 while "" or
        // "12a" give 0.
        if (!TextUtils.isEmpty(ownerIdStr) && TextUtils.isDigitsOnly(ownerIdStr)) {
            ownerId = Long.parseLong(ownerIdStr);
        }

        String certFile = null;
        try {
            byte[] publicKey =
                    OperationalKeypairDelegate.INSTANCE.getPublicKey();
            if (publicKey == null) {
                L.e(logTag, "generateNocChain publicKey is empty.");
                return;
            }
            certFile = Base64.encodeToString(publicKey, Base64.NO_WRAP);
        } catch (Exception e) {
            L.e(logTag, "generateNocChain errorMessage" + e, e);
            return;
        }

        long finalOwnerId = ownerId;
        // On success the fabric is stored under the devId with the owner id, so the next call can
        // skip this request.
        cloudFabricApi.requestSharedFabricInfo(devId, certFile, new IThingDataCallback<FabricInfo>() {
            @Override
            public void onSuccess(FabricInfo fabricInfo) {
                fabricInfo.ownerId = finalOwnerId;
                saveFabricInfo(devId, fabricInfo);

                bindFabricDevice(nodeBean, fabricInfo);
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    public final void bindFabricDevice(final DeviceNodeBean deviceNodeBean, final FabricInfo fabricInfo) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                ChipControllerManager instance = ChipControllerManager.getInstance();
                // Nothing is added if no controller can be obtained for this fabric.
                if (instance.getControllerForFabric(fabricInfo) == null) {
                    return;
                }

                // The compressed fabric id and the node id form the scoped node id in
                // addOperationalDevice.
                long compressedFabricId = instance.getCompressedFabricId(fabricInfo.fabricId);

                addOperationalDevice(deviceNodeBean, compressedFabricId);
            }
        });
    }

    public final void registerDeviceNodes(ArrayList<DeviceNodeBean> nodeBeans) {
        // Needs an activated main fabric; otherwise no node is registered and resolveAllDevice is
        // not called.
        if (mainFabricId == 0) {
            L.e(logTag, "Main fabric not initialize.");
            return;
        }

        for (DeviceNodeBean nodeBean : nodeBeans) {

            // A fresh bean per node; identity fields come from the node, the rest from the cloud
            // resp bean below.
            ThingMatterDeviceBean matterDeviceBean = new ThingMatterDeviceBean();
            matterDeviceBean.setFabricId(nodeBean.fabricId);
            String devId = nodeBean.devId;
            matterDeviceBean.setDevId(devId);
            matterDeviceBean.setNodeId(nodeBean.nodeId);

            ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
            DeviceRespBean deviceRespBean = moduleBusiness.getDeviceRespBean(devId);
            // Nodes without a cloud resp bean are skipped completely.
            if (deviceRespBean != null) {
                String productId = deviceRespBean.getProductId();
                matterDeviceBean.setThingProductId(productId);

                DeviceRespBean.DeviceTopoMoudle devTopo = deviceRespBean.getDeviceTopo();
                String parentDevId = devTopo == null ? null : devTopo.getParentDevId();
                matterDeviceBean.setParentDevId(parentDevId);
                matterDeviceBean.setMatterDevUuid(deviceRespBean.getUuid());
                matterDeviceBean.setAccessType(deviceRespBean.getAccessType());
                matterDeviceBean.setControl(nodeBean.control);
                matterDeviceBean.setCloudOnline(deviceRespBean.isCloudOnline());

                // The device is cached before any connect decision, so it stays cached even when
                // skipped below as low-power.
                MatterDeviceCacheManager.getInstance().addMatterDevice(matterDeviceBean);

                EngineFileCacheManager.INSTANCE.checkFile(matterDeviceBean.getThingProductId());

                if (MatterCommonUtil.isMatterGatewayBean(deviceRespBean)) {
                    checkSubDeviceEngineFiles(deviceRespBean);
                }

                // Low-power devices with a parent skip the rest of the loop body: no connect, no
                // gateway id saving, no product json and no attribute query.
                if (devTopo != null && !TextUtils.isEmpty(devTopo.getParentDevId())) {
                    if (moduleBusiness.isLowPower(productId)) {
                        LogMessages.logJoined("Low power device, skip. devId: ", devId, logTag);
                        continue;
                    }
                }

                DeviceRespBean.CommunicationModule communication = deviceRespBean.getCommunication();

                // An empty communication node, or one equal to the device itself, marks a direct
                // device that goes to dispatchDeviceConnect.
                if (TextUtils.isEmpty(communication.getCommunicationNode())
                        || TextUtils.equals(communication.getCommunicationNode(), deviceRespBean.getDevId())) {
                    LogMessages.logJoined("The device not a sub-device, should connect. devId: ", devId, logTag);
                    dispatchDeviceConnect(nodeBean, matterDeviceBean);
                } else {
                    // A cloud-offline gateway means the device is connected directly. A known
                    // online gateway, plus control and a tripartite Matter device, means gateway
                    // monitoring. In every other case (unknown gateway, no control, or not
                    // tripartite) no connection is started.
                    matterDeviceBean.setBelongGateway(true);

                    DeviceRespBean gatewayRespBean = moduleBusiness.getDeviceRespBean(communication.getCommunicationNode());
                    if (gatewayRespBean != null && !gatewayRespBean.isCloudOnline()) {
                        L.d(logTag, "gateway is offline, should connect. gwDevId: "
                                + gatewayRespBean.getDevId() + ", devId: " + devId);
                        dispatchDeviceConnect(nodeBean, matterDeviceBean);
                    } else if (gatewayRespBean != null
                            && nodeBean.control && deviceRespBean.isTripartiteMatter()) {
                        L.d(logTag, "gateway and sub-device is cloud online, not to connect, should monitor. gwDevId: "
                                + gatewayRespBean.getDevId() + ", devId: " + devId);
                        GatewayOnlineStatusMonitor.INSTANCE.addToMonitor(gatewayRespBean.getDevId(), devId);
                    }
                }

                // Runs for every node that was not skipped, whatever connect decision was made
                // above.
                if (moduleBusiness.isThingGateway(deviceRespBean)) {
                    DatasetManagerInstance.INSTANCE.saveGatewayId(matterDeviceBean.getFabricId(), devId);
                }


                ThingMatterController.INSTANCE.setProductJson(productId);
                ThingMatterController.INSTANCE.queryAllAttributes(deviceRespBean);
            }
        }

        // Resolution runs once after all nodes, even when none was queued.
        ThingMatterDeviceConnectManager.INSTANCE.resolveAllDevice();
    }

    /**
     * For a Matter gateway, checks engine files and sets the product json for each bridged
     * sub-device that passes isMatterSubDeviceBean.
     */
    public final void checkSubDeviceEngineFiles(DeviceRespBean deviceRespBean) {
        L.i(logTag, "checkMatterEngineFiles gatewayDevice: " + deviceRespBean.getDevId());

        Map<String, DeviceRespBean> subDeviceRespBeanMap =
                ModuleBusiness.INSTANCE.getSubBridgedMatterDevices(deviceRespBean.getDevId());

        if (subDeviceRespBeanMap != null) {
            for (DeviceRespBean subDevice : subDeviceRespBeanMap.values()) {

                if (MatterCommonUtil.isMatterSubDeviceBean(subDevice)) {
                    String productId = subDevice.getProductId();

                    EngineFileCacheManager.INSTANCE.checkFile(productId);
                    ThingMatterController.INSTANCE.setProductJson(productId);

                    L.i(logTag, "checkMatterEngineFiles productId: " + productId);
                }

            }
        } else {
            L.w(logTag, "checkMatterEngineFiles subDeviceRespBeanMap is null.");
        }
    }

    public final void connectFabricDevice(DeviceNodeBean nodeBean) {
        ChipControllerManager controllerManager = ChipControllerManager.getInstance();
        long compressedFabricId = controllerManager.getCompressedFabricId(nodeBean.fabricId);
        // Compressed id 0 means this fabric is not set up yet; the node waits in
        // pendingDeviceNodes until activateFabric drains it.
        if (compressedFabricId == 0) {
            L.w(logTag, "this fabric not initialed: " + nodeBean);
            pendingDeviceNodes.put(nodeBean.devId, nodeBean);
            return;
        }

        addOperationalDevice(nodeBean, compressedFabricId);
    }

    public final void addOperationalDevice(DeviceNodeBean nodeBean, long compressedFabricId) {
        // %16x pads to 16 characters with spaces, which become zeros, and the result is
        // uppercased: compressed id 0x1a2b with node 5 gives "0000000000001A2B-0000000000000005".
        String scopedNodeId = String.format("%16x-%16x", compressedFabricId, nodeBean.nodeId).replace(" ", "0").toUpperCase();
        ThingMatterDeviceConnectManager.INSTANCE.addOperationalDevice(scopedNodeId, nodeBean.devId);
    }

    public final void dispatchDeviceConnect(DeviceNodeBean nodeBean, ThingMatterDeviceBean matterDeviceBean) {
        String devId = matterDeviceBean.getDevId();
        // Main fabric with control connects directly, and another fabric with control goes through
        // prepareSharedDevice. Without control, a cloud-online device gets an ACL sync request
        // with no callback, and an offline one is only logged.
        if (nodeBean.fabricId == mainFabricId) {
            if (nodeBean.control) {
                L.i(logTag, "start matter device connect: " + devId);
                connectFabricDevice(nodeBean);
            } else {
                if (matterDeviceBean.isCloudOnline()) {
                    LogMessages.logJoined("Device does not have access. devId = ", devId, logTag);
                    notifyAccessControlList(devId, null);
                } else {
                    AiStreamLogger.logConcat("Device does not have access. devId = ", devId, logTag);
                }
            }
        } else {
            if (nodeBean.control) {
                L.i(logTag, "start matter share device connect: " + devId);
                prepareSharedDevice(nodeBean);
            } else {
                if (matterDeviceBean.isCloudOnline()) {
                    LogMessages.logJoined("Device does not have access. devId = ", devId, logTag);
                    notifyAccessControlList(devId, null);
                } else {
                    AiStreamLogger.logConcat("Device does not have access. devId = ", devId, logTag);
                }
            }
        }
    }

    public final void writeAclToDevice(ArrayList<DeviceACLInfo> deviceACLInfoList, ThingMatterDeviceBean deviceBean, IThingResultCallback<Boolean> callback) {
        // Passes the manager, device, caller callback and ACL list into the chain's first step.
        ClusterManager.INSTANCE
                .getOperationalCredentialsCluster(deviceBean.getFabricId(), deviceBean.getNodeId(),
                        new ConnectedDeviceCallback2(FabricInfoManager.this, deviceBean, callback, deviceACLInfoList));
    }


    public void queryFabricNodesInBatches(final Set<String> devIds, final IThingDataCallback<ArrayList<DeviceNodeBean>> resultCallback) {
        // A null or empty set makes no cloud request and reports "3029" only when a callback
        // exists.
        if (devIds == null || devIds.isEmpty()) {
            if (resultCallback != null) {
                L.w(logTag, "device id set is empty.");
                resultCallback.onError("3029", "device id set is empty.");
            }
            return;
        }

        // One callback object serves every batch, so resultCallback can be called once per batch.
        // Registration and caching run on the executor while resultCallback is invoked at once.
        IThingDataCallback<ArrayList<DeviceNodeBean>> callback = new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceNodeBean> nodes) {
                L.i(logTag, "getDevicesFabricNodes onSuccess: " + nodes);

                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        registerDeviceNodes(nodes);
                        DeviceNodeCache.getInstance().saveDeviceNodes(nodes);
                    }
                });

                if (resultCallback != null) {
                    resultCallback.onSuccess(nodes);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                AiStreamLogger.logConcatParts("getDevicesFabricNodes errorCode: ", errorCode, " errorMessage:", errorMessage, logTag);

                if (resultCallback != null) {
                    resultCallback.onError(errorCode, errorMessage);
                }

                // On any batch's failure, the cache is loaded for the whole devIds set, not only
                // that batch.
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        L.i(logTag, "getDevicesFabricNodes load cache from storage.");

                        // Nodes restored here are registered but not saved again.
                        ArrayList<DeviceNodeBean> cacheBeans = DeviceNodeCache.getInstance().loadDeviceNodes(devIds);
                        L.i(logTag, "getDevicesFabricNodes load cache from storage: " + cacheBeans);
                        if (!cacheBeans.isEmpty()) {
                            registerDeviceNodes(cacheBeans);
                        } else {
                            L.i(logTag, "getDevicesFabricNodes onError: not match exist cache.");
                        }
                    }
                });
            }
        };

        // Query the cloud in batches of at most 20 device ids.
        ArrayList<String> idList = new ArrayList<>(devIds);
        // The set is copied into a list because a set has no index. Example: 45 ids give slices
        // [0,20), [20,40) and [40,45), so three cloud queries.
        int startIndex = 0;
        int limit = 20;
        while (startIndex < devIds.size()) {
            int endIndex = startIndex + limit;
            if (endIndex > devIds.size()) {
                endIndex = devIds.size();
            }

            List<String> waitQueryIds = idList.subList(startIndex, endIndex);
            // Each slice is copied into its own set, so the request receives ids independent of
            // idList.
            cloudFabricApi.queryDeviceNodes(new HashSet<String>(waitQueryIds), callback);

            startIndex = endIndex;
        }
    }

    /**
     * Re-queries one device with no result callback.
     */
    public void refreshDeviceFabric(String devId) {
        Set<String> waitRefreshList = new HashSet<>();
        waitRefreshList.add(devId);

        queryFabricNodesInBatches(waitRefreshList, null);
    }

    public final void checkProductDpFiles(Set<String> devIds) {
        // The set collapses devices sharing a product into one product id.
        CopyOnWriteArraySet<String> productIds = new CopyOnWriteArraySet<>();
        for (String devId : devIds) {
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (deviceRespBean != null) {
                productIds.add(deviceRespBean.getProductId());
            }
        }

        // All product ids are handed over together in one call.
        EngineFileCacheManager.INSTANCE.checkDpFile(productIds);
    }

    public final void saveFabricInfo(long gid, FabricInfo fabricInfo) {
        if (fabricInfo != null) {
            // The key is the prefix plus the gid; a null fabricInfo stores nothing.
            String storageKey = fabricStoragePrefix + gid;
            String jsonString = JSON.toJSONString(fabricInfo);
            KeyValueStore.putString(storageKey, jsonString);
        }
    }

    public final void saveFabricInfo(String devId, FabricInfo fabricInfo) {
        if (fabricInfo != null) {
            // The key is the prefix plus the devId, used for shared-fabric devices.
            String storageKey = fabricStoragePrefix + devId;
            String jsonString = JSON.toJSONString(fabricInfo);
            KeyValueStore.putString(storageKey, jsonString);
        }
    }

    public final FabricInfo loadFabricInfo(long gid) {
        String storageKey = fabricStoragePrefix + gid;
        String fabricJson = KeyValueStore.getString(storageKey);
        // A missing or empty stored value gives null.
        if (!TextUtils.isEmpty(fabricJson)) {
            return (FabricInfo) JSON.parseObject(fabricJson, FabricInfo.class);
        }
        return null;
    }

    public final FabricInfo loadFabricInfo(String devId) {
        String storageKey = fabricStoragePrefix + devId;
        String fabricJson = KeyValueStore.getString(storageKey);
        if (!TextUtils.isEmpty(fabricJson)) {
            return (FabricInfo) JSON.parseObject(fabricJson, FabricInfo.class);
        }
        return null;
    }

    // endregion

    public void releasePlugin() {
        // Resetting mainFabricId makes registerDeviceNodes refuse nodes until a fabric is
        // activated again.
        if (mainFabricId == 0) {
            L.i(logTag, "Matter plugin is not initialized, needn't destroy.");
        } else {
            L.i(logTag, "Matter plugin onDestroy");
            // Cleared before the connect manager and the clusters are torn down.
            mainFabricId = 0;

            ThingMatterDeviceConnectManager.INSTANCE.onDestroy();
            ClusterManager.INSTANCE.clearClusters();
        }
    }

    @Override
    public void onDeviceOnlineStatusUpdate(HgwBean hgwBean, boolean isOnline) {
        LogMessages.logBuilderWithInt(new StringBuilder("device online status update gwId is: ").append(hgwBean.gwId)
                .append(" ,is online ").append(isOnline).append(" , proAbility "), hgwBean.proAbility, logTag);

        // Acts only when the low bit of proAbility is set and the gateway is online. The hgwBean
        // is stored only if the hardware instance has no devId for that gateway id.
        if (((hgwBean.proAbility & 1) > 0) && isOnline) {
            IThingHardwarePlugin thingHardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);

            if (thingHardwarePlugin != null) {
                if (thingHardwarePlugin.getHardwareInstance().getDevId(hgwBean.getGwId()) == null) {
                    thingHardwarePlugin.getHardwareInstance().putHgwBean(hgwBean.getGwId(), hgwBean);
                }
            }

            DatasetManagerInstance.INSTANCE.saveDataset(hgwBean.gwId);
        }
    }

    // endregion

    // region Matter Sub-device operations

    public void connectOperationalDevice(ThingMatterDeviceBean deviceBean) {
        // Caches and connects using the fabric id and node id directly, without the mainFabricId
        // check or the pending queue used by registerDeviceNodes.
        EngineFileCacheManager.INSTANCE.checkFile(deviceBean.getThingProductId());

        MatterDeviceCacheManager.getInstance().addMatterDevice(deviceBean);

        long fabricId = deviceBean.getFabricId();
        long subDeviceNodeId = deviceBean.getNodeId();
        ThingMatterDeviceConnectManager.INSTANCE.addOperationalDevice(fabricId, subDeviceNodeId, deviceBean.getDevId());
    }

    /**
     * Copies identity fields from the DeviceBean, grants control and connects at once, then
     * refreshes the node data from the cloud, whose success path registers the device again.
     */
    public void connectDevice(DeviceBean deviceBean, ThingMatterDeviceBean matterDeviceBean) {
        String devId = deviceBean.getDevId();
        matterDeviceBean.setDevId(devId);
        matterDeviceBean.setAccessType(deviceBean.getAccessType());
        matterDeviceBean.setMatterDevUuid(deviceBean.getUuid());
        matterDeviceBean.setThingProductId(deviceBean.getProductId());
        matterDeviceBean.setControl(true);

        connectOperationalDevice(matterDeviceBean);

        refreshDeviceFabric(devId);
    }

    // endregion
}
