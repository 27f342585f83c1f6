/*
 * Keeps the app's map of Matter operational device names and drives their connections from
 * app-wide events. The enum singleton registers on the SDK event bus only in the main process, so
 * foreground, network and device add/delete events reach the onEvent handlers only there. Each of
 * those events ends in resolving devices, clearing connection state or dropping one device's
 * caches. resolveAllDevice sorts every mapped device into the high- or low-quality connection
 * manager. connect queues a ConnectDeviceTask whose results come back through
 * ConnectedDeviceBridge, and online/offline pass status changes to the controller and to the
 * registered listeners on a background executor.
 */
package com.calverex.sdk.matter.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import chip.devicecontroller.ChipDeviceController;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.discover.NsdUDPResolver;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.connect.ConnectBridgeDeviceManager;
import com.calverex.sdk.matter.presenter.connect.GatewayOnlineStatusMonitor;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.MatterBusiness;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.ConnectedNodeManager;
import com.calverex.sdk.matterlib.DeviceNodeCache;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.OperationalDiscoveryManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.LowQualityDeviceConnectionManager;
import com.calverex.sdk.matterlib.HighQualityDeviceConnectionManager;
import com.calverex.smart.android.base.event.NetWorkStatusEventModel;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.device.event.ForeGroundStatusModel;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.event.DeviceUpdateEventModel;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IMatterConnectedCallback;
import com.calverex.smart.sdk.api.IOperationalDeviceDiscoveryListener;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.api.MatterOnlineListener;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * @parentPackage:com.calverex.sdk.matter.presenter
 * @description：秒连管理器
 */
public enum ThingMatterDeviceConnectManager implements IThingMatterDeviceConnectManager {

    INSTANCE;
    private static final String TAG = "onlineManager DeviceOnlineManager";

    /**
     * Keyed by operational name; resolveAllDevice reads each value as a devId, which is what the
     * two-string addOperationalDevice stores. ConcurrentHashMap lets event handlers and executor
     * threads read and write it without extra locking.
     */
    private final Map<String, String> operationalDeviceMap = new ConcurrentHashMap<>();
    /**
     * Copy-on-write sets let online/offline iterate on executor threads while listeners register
     * or unregister, with no ConcurrentModificationException; a listener added twice is kept once.
     */
    private final Set<MatterOnlineListener> matterOnlineListeners = new CopyOnWriteArraySet();
    private final Set<IOperationalDeviceDiscoveryListener> discoveryListeners = new CopyOnWriteArraySet();

    /**
     * Set when the singleton is created, so a foreground event within 3 seconds of creation is
     * also ignored.
     */
    private volatile long lastResetTimestamp = SystemClock.elapsedRealtime();

    /**
     * Stays true until resolveAllDevice enqueues a low-quality connection; network loss and
     * onDestroy set it again, so the low-quality path runs once after each reset.
     */
    private boolean networkChanged = true;

    ThingMatterDeviceConnectManager() {
        // Only the main process subscribes, so the onEvent handlers never run in other processes.
        if (ThingUtil.isMainProgress(ThingBaseSdk.getApplication())) {
            ThingBaseSdk.getEventBus().register(this);
        }
    }

    /**
     * app main init
     */
    public void init() {
        if (ThingUtil.isMainProgress(ThingBaseSdk.getApplication())) {
            OperationalDiscoveryManager.getInstance()
                    .startDiscovery();
        }
    }

    /**
     * Drops connection state, discovery and listeners but stays subscribed to the event bus;
     * networkChanged is reset so the next resolveAllDevice may enqueue a low-quality connection
     * again.
     */
    public void onDestroy() {
        ConnectedNodeManager.getInstance()
                .clearConnectedNodes();
        OperationalDiscoveryManager.getInstance()
                .destroy();
        operationalDeviceMap.clear();
        this.matterOnlineListeners.clear();
        this.discoveryListeners.clear();

        networkChanged = true;
    }

    public void addOperationalDevice(long compressedFabricId, long nodeId, String operationalDeviceName) {
        // The compressed id is first mapped through ChipControllerManager; a result of 0 means no
        // usable fabric, and then nothing is recorded or queued.
        long fabricId = ChipControllerManager.getInstance()
                .getCompressedFabricId(compressedFabricId);
        if (fabricId != 0L) {
            // removeDeviceCacheAndConnection rebuilds the same formatHexPair key, so an entry
            // added here can be found and removed there.
            String operationalName = MatterCommonUtil.formatHexPair(fabricId, nodeId);
            operationalDeviceMap.put(operationalName, operationalDeviceName);

            // The device is queued for a high-quality connection at once, without waiting for
            // resolveAllDevice.
            HighQualityDeviceConnectionManager.getInstance()
                    .addDevice(operationalName);
        }
    }

    public void addOperationalDevice(String operationalDeviceName, String devId) {

        L.i(TAG, "addOperationalDevice devId=" + devId + " operationalDeviceName=" + operationalDeviceName);
        // 这里如果devId存在，则放入缓存中
        if (TextUtils.isEmpty(devId)) {
            LogMessages.logWithValue("addOperationalDeviceName device id is empty.", devId, TAG);
            return;
        }
        // An existing entry with the same name is replaced, so the latest devId wins.
        operationalDeviceMap.put(operationalDeviceName, devId);
    }

    public Map<String, String> getOperationalDeviceMap() {
        return operationalDeviceMap;
    }

    /**
     * Subscriptions and cluster state for the node are cleared before the device pointer is
     * released; with no controller for the fabric nothing happens. Any Throwable, including errors
     * from the native controller, is logged and not passed to the caller.
     */
    public void disconnect(long fabricId, long nodeId, long devicePointer) {
        try {
            L.i(TAG, "disconnectDevice: fabricId=" + fabricId + " nodeId=" + nodeId);
            ChipDeviceController chipDeviceController = ChipControllerManager.getInstance()
                    .getControllerByFabricId(fabricId);
            if (chipDeviceController != null) {
                // 1. 停止所有订阅
                chipDeviceController.shutdownSubscriptions(chipDeviceController.getFabricIndex(), nodeId);
                // 2. 清理集群
                ClusterManager.INSTANCE.removeCluster(fabricId, nodeId);
                // 3. 断开连接
                chipDeviceController.releaseConnectedDevicePointer(devicePointer);
            }
        } catch (Throwable e) {
            L.e(TAG, "disconnectDevice: ", e);
        }
    }

    public void clearOperationalDevice() {
        operationalDeviceMap.clear();
    }

    /**
     * 前后台切换时处理秒连设备的连接
     */
    public void onEvent(ForeGroundStatusModel eventModel) {
        if (eventModel.isForeground()) {
            // 一段时间内无需重复触发
            if (SystemClock.elapsedRealtime() - lastResetTimestamp < 3 * 1000L) {
                L.d(TAG, "last reset time lower than 3 seconds.");
                return;
            }

            if (operationalDeviceMap.isEmpty()) {
                L.d(TAG, "operationalDeviceMap is empty, no need to connect.");
                return;
            }
            this.lastResetTimestamp = SystemClock.elapsedRealtime();
            // 发现设备
            ConnectedNodeManager.getInstance()
                    .onForeground();
            // ConnectedNodeManager is told about the foreground first, then every mapped device is
            // sorted into connection queues again.
            resolveAllDevice();
        } else {
            // 进入后台
            ConnectedNodeManager.getInstance()
                    .onBackground();
        }
    }

    /**
     * 不要冷却，重新解析所有现存设备
     */
    public void onEvent(NetWorkStatusEventModel statusEventModel) {

        // Only an available Wi-Fi network triggers resolving; an available non-Wi-Fi network takes
        // the else branch and is handled like a loss.
        if (statusEventModel.isAvailable() && NetworkUtil.isWifi(ThingSmartNetWork.mAppContext)) {
            L.i(TAG, "network is available, start resolve all operational devices.");
            resolveAllDevice();
        } else {
            L.i(TAG, "network is unavailable, clear all connected nodes.");
            // 清理已连接的节点
            ConnectedNodeManager.getInstance()
                    .clearConnectedNodes();
            // 清除局域网解析缓存
            NsdUDPResolver.INSTANCE.clear();
            NsdResolver.getInstance()
                    .clear2();
            // With nodes and LAN resolver caches cleared, later resolves start from fresh
            // discovery, and the flag lets the next resolveAllDevice enqueue a low-quality
            // connection.
            networkChanged = true;
        }
    }

    @Override
    public void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener discoveryListener) {
        this.discoveryListeners.add(discoveryListener);
    }

    @Override
    public boolean isDiscovered(String devId) {
        // Discovered is treated as the same as having a connected node in ConnectedNodeManager.
        return isOnline(devId);
    }

    @Override
    public boolean isOnline(String devId) {
        boolean isConnected = ConnectedNodeManager.getInstance()
                .isConnected(devId);
        L.v(TAG, devId + " isOnline = " + isConnected);
        return isConnected;
    }

    @Override
    public void connect(String devId, IMatterConnectedCallback connectedCallback) {
        L.i(TAG, "connect devId=" + devId);
        // An empty id fails at once through the callback, which receives the empty id back.
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "connect device id is empty.");
            if (connectedCallback != null) {
                connectedCallback.onConnectionFailure(devId, "connect device id is empty.");
            }
            return;
        }

        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance()
                .getMatterDeviceBean(devId);
        // Connecting needs the fabric and node ids from the cached device bean; the wrapper turns
        // the node-based results back into devId-based calls on the caller's callback.
        if (matterDeviceBean != null) {
            getConnectedDevicePointer(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId(),
                    new ConnectedDeviceCallback() {
                        @Override
                        public void onConnectionFailure(long nodeId, String error) {
                            if (connectedCallback != null) {
                                connectedCallback.onConnectionFailure(devId, error);
                            }
                        }

                        @Override
                        public void onDeviceConnected(long devicePointer) {
                            if (connectedCallback != null) {
                                connectedCallback.onDeviceConnected(devId);
                            }
                        }
                    });
        } else {
            // With no cached bean the connect fails at once and no task is queued.
            if (connectedCallback != null) {
                connectedCallback.onConnectionFailure(devId, "Matter device is not initialized.");
            }
        }
    }

    @Override
    public void disconnect(String devId) {
        // The node is removed from ConnectedNodeManager before the disconnect, so isOnline reports
        // false even if the native disconnect then fails.
        String operationalName = ConnectedNodeManager.getInstance()
                .findOperationalName(devId);
        if (!TextUtils.isEmpty(operationalName)) {
            ConnectedNode connectedNode = ConnectedNodeManager.getInstance()
                    .removeConnectedNode(operationalName);
            if (connectedNode != null) {
                disconnect(connectedNode.fabricId, connectedNode.nodeId, connectedNode.devicePointer);
            }
        }
    }

    /**
     * 查询桥接子设备的可达状态
     */
    @Override
    public void queryBridgeDeviceReachableStatus(String devId) {
        ConnectBridgeDeviceManager.INSTANCE.queryReachableStatus(devId);
    }

    /**
     * The connection runs as a task on ThingExecutor; the task carries this manager so
     * ConnectedDeviceBridge can read operationalDeviceMap when the device connects.
     */
    public void getConnectedDevicePointer(long fabricId, long nodeId, ConnectedDeviceCallback callback) {
        ThingExecutor.getInstance()
                .executeSingleThread(
                        new ConnectDeviceTask(this, fabricId, nodeId, callback));
    }

    public void restartDiscovery(@NonNull OperationalDiscoveryManager.DiscoveryCallback discoveryCallback) {
        // With no mapped devices there is nothing to discover, so the callback completes at once
        // and discovery is not started.
        if (operationalDeviceMap.isEmpty()) {
            discoveryCallback.onDiscoveryComplete();
            return;
        }

        OperationalDiscoveryManager.getInstance()
                .startDiscovery(discoveryCallback);
    }

    @Override
    public void registerMatterOnlineListener(MatterOnlineListener matterOnlineListener) {
        this.matterOnlineListeners.add(matterOnlineListener);
    }

    @Override
    public void unregisterMatterOnlineListener(MatterOnlineListener matterOnlineListener) {
        this.matterOnlineListeners.remove(matterOnlineListener);
    }

    public void online(String nodeName) {
        // The lookup treats nodeName as a devId; when no connected node is found the call does
        // nothing and no listener is told.
        ConnectedNode connectedNode = ConnectedNodeManager.getInstance()
                .getNodeByDevId(nodeName);
        if (connectedNode != null) {
            L.i(TAG, connectedNode + " is online");
            ThingExecutor.getInstance()
                    .excutorDiscardOldestPolicy(new Runnable() {
                        @Override
                        public void run() {
                            ThingMatterController.INSTANCE.onStatusChanged(connectedNode, true);
                            // 增加网关经纬度上报
                            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(connectedNode.devId);
                            // The gateway location is reported only when the device has a cached
                            // record and needUpdateLocation returns true for its stored
                            // coordinates against the SDK's current ones.
                            if (deviceRespBean != null && ThingUtil.needUpdateLocation(
                                    deviceRespBean.getLat(),
                                    deviceRespBean.getLon(),
                                    ThingBaseSdk.getLatitude(),
                                    ThingBaseSdk.getLongitude())) {
                                new MatterBusiness().updateGatewayLocation(connectedNode.devId);
                            }

                            for (MatterOnlineListener onlineListener : matterOnlineListeners) {
                                onlineListener.onChange(connectedNode.devId, true);
                            }

                            for (IOperationalDeviceDiscoveryListener onlineListener : discoveryListeners) {
                                onlineListener.onChange(connectedNode.devId, true);
                            }
                        }
                    });
        }
    }

    public void offline(ConnectedNode connectedNode) {
        // A null node, or one with no devId, is dropped without telling anyone.
        if (connectedNode == null) {
            L.w(TAG, "offline connectedNode is empty.");
            return;
        }

        String devId = connectedNode.devId;
        if (TextUtils.isEmpty(devId)) {
            return;
        }

        L.i(TAG, devId + " is lost");
        // Same order as online: controller first, then both listener sets, all on the executor.
        ThingExecutor.getInstance()
                .excutorDiscardOldestPolicy(new Runnable() {
                    @Override
                    public void run() {
                        ThingMatterController.INSTANCE.onStatusChanged(connectedNode, false);
                        for (MatterOnlineListener onlineListener : matterOnlineListeners) {
                            onlineListener.onChange(devId, false);
                        }

                        for (IOperationalDeviceDiscoveryListener onlineListener : discoveryListeners) {
                            onlineListener.onChange(devId, false);
                        }
                    }
                });
    }

    public void onEventMainThread(DeviceUpdateEventModel deviceUpdateEventModel) {
        String devId = deviceUpdateEventModel.getDevId();
        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        // For Matter bridge gateways the devId is replaced by the meshId, so both branches below
        // act on the meshId.
        if (deviceRespBean != null && deviceRespBean.isMatterBridgeGatewayDevice()) {
            // 桥接网关设备使用meshId
            devId = deviceUpdateEventModel.getMeshId();
        }

        //如果是删除设备，则清理缓存和本地连接
        if (deviceUpdateEventModel.mode == 1) {
            // Mode 1 removes the device and mode 0 adds it; any other mode value does nothing.
            L.i(TAG, "del device " + devId);
            removeDeviceCacheAndConnection(devId);
        } else if (deviceUpdateEventModel.mode == 0) {
            // 添加设备，需要查询Fabric中的节点
            IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
            if (iThingDevicePlugin != null && iThingDevicePlugin.getDevListCacheManager()
                    .getDevRespBean(devId).isMatter()) {
                L.i(TAG, "matter device added, devId = " + devId + " request device fabric node.");
                // A one-element set reuses the batch query for a single new device, with no
                // completion callback.
                HashSet<String> deviceIds = new HashSet<>();
                deviceIds.add(devId);
                FabricInfoManager.getInstance()
                        .queryFabricNodesInBatches(deviceIds, null);
            }
        }
    }

    public void removeDeviceCacheAndConnection(String devId) {
        try {
            MatterDeviceCacheManager matterDeviceCacheManager = MatterDeviceCacheManager.getInstance();
            ThingMatterDeviceBean matterDeviceBean = matterDeviceCacheManager.getMatterDeviceBean(devId);
            // Nothing happens unless the device is in MatterDeviceCacheManager; the bean is read
            // before it is removed because its fabric and node ids are needed below.
            if (matterDeviceBean != null) {
                // 移除Matter设备在线状态监听
                GatewayOnlineStatusMonitor.INSTANCE.removeGateway(devId);
                matterDeviceCacheManager.remove(devId);
                // 清理Matter节点缓存
                DeviceNodeCache.getInstance()
                        .removeDeviceNode(devId);
                // 清理设备Matter服务配置
                DatasetManagerInstance.INSTANCE
                        .removeDatasetInfo(devId);

                L.i(TAG, "matter device be removed, devId = " + devId);
                long compressedFabricId = matterDeviceBean.getFabricId();
                long nodeId = matterDeviceBean.getNodeId();
                long fabricId = ChipControllerManager.getInstance()
                        .getCompressedFabricId(compressedFabricId);
                if (fabricId != 0L) {
                    // The key is built exactly as in addOperationalDevice(long, long, String), so
                    // that entry and its connected node are found.
                    String operationalName = MatterCommonUtil.formatHexPair(fabricId, nodeId);
                    operationalDeviceMap.remove(operationalName);

                    ConnectedNode connectedNode = ConnectedNodeManager.getInstance()
                            .removeConnectedNode(operationalName);
                    if (connectedNode != null) {
                        // Devices flagged isThingMatter or isBelongGateway are disconnected; any
                        // other connected device is taken off the fabric through its device
                        // pointer.
                        if (matterDeviceBean.isThingMatter() || matterDeviceBean.isBelongGateway()) {
                            L.i(TAG, "matter device disconnect " + devId);
                            disconnect(compressedFabricId, nodeId, connectedNode.devicePointer);
                        } else {
                            // 如果是第三方设备，需要调用removeMatterFabric方法将其移出Fabric
                            L.i(TAG, "matter device removeMatterFabric " + devId);
                            MatterClustersOperate.removeMatterFabric(connectedNode.devicePointer);
                        }
                    }
                }

                // This runs whether or not the fabric id resolved or a connected node existed.
                if (matterDeviceBean.isThingMatter()) {
                    DatasetManagerInstance.INSTANCE.removeGatewayId(compressedFabricId, devId);
                }
            }
        } catch (Throwable e) {
            // Any error is logged, and the cleanup steps after the failing one are skipped.
            L.w(TAG, "matter device remove occur error, devId = " + devId, e);
        }
    }

    /**
     * Each mapped device takes the first path that matches. A device already found by operational
     * discovery, or cached with a live session, goes to the high-quality manager. Any other device
     * is enqueued for a low-quality connection only while networkChanged is true. Stale nodes are
     * cleared before the discovered set is read.
     */
    public void resolveAllDevice() {
        // 清理过期节点
        ConnectedNodeManager.getInstance()
                .clearStaleNodes();
        // 获取所有已发现的设备
        Set<String> discoveredServices = OperationalDiscoveryManager.getInstance()
                .getDiscoveredServices();
        // ConcurrentHashMap iteration is weakly consistent, so entries added during the loop may
        // or may not be seen, and no exception is thrown.
        for (Map.Entry<String, String> entry : operationalDeviceMap.entrySet()) {
            String operationalDeviceName = entry.getKey();
            String devId = entry.getValue();
            L.e(TAG, "disconnect " + devId);
            if (discoveredServices.contains(operationalDeviceName)) {
                L.i(TAG, "resolveAllDevice " + "HighQualityDevice"
                        + " devId:" + devId
                        + " operationalDeviceName: " + operationalDeviceName);
                HighQualityDeviceConnectionManager.getInstance()
                        .addDevice(operationalDeviceName);
                continue;
            }

            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance()
                    .getMatterDeviceBean(devId);
            // A device that discovery did not find still counts as high quality when the
            // controller reports an available session for its fabric and node.
            if (matterDeviceBean != null && ThingMatterController.INSTANCE.sessionAvailable(
                    matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId())) {
                HighQualityDeviceConnectionManager.getInstance()
                        .addDevice(operationalDeviceName);
                continue;
            }

            // Example: with three undiscovered devices that have no session and networkChanged
            // true, only the first reaches the low-quality queue; the other two wait until a
            // network loss or onDestroy sets the flag again.
            if (networkChanged) {
                networkChanged = false;
                LowQualityDeviceConnectionManager.getInstance()
                        .enqueue(operationalDeviceName);
            }
        }
    }
}
