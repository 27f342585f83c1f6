/*
 * Tracks which Matter sub-devices came online through which gateway and, when that gateway reports
 * status 0, queues a resolve task for each of them. Everything starts from an MQTT connect-status
 * listener registered once in the enum constructor. A status of 1 for a device with a different
 * mesh id marks a cached, controllable, non-Thing sub-device cloud-online and records it under
 * that mesh id. A status of 0 with no mesh id treats the reporting device as a gateway, enqueues
 * one task per recorded sub-device and asks the connection manager to start the next task.
 * removeGateway does the same queueing before it drops the gateway, and clear forgets every
 * gateway.
 */
package com.calverex.sdk.matter.presenter.connect;

import android.text.TextUtils;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.LowQualityDeviceConnectionManager;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.confusebean.MQ_1_ConnectStatusChangeBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public enum GatewayOnlineStatusMonitor {
    INSTANCE;

    private static final String TAG = "thing_matter GatewayOfflineStatusMonitor";

    /**
     * Maps a gateway (mesh) device id to the ids of sub-devices seen online through it. Only
     * addToMonitor fills it; it is read when that gateway reports status 0 or is removed. The sets
     * are copy-on-write, so iterating them while adds happen does not fail.
     */
    private final Map<String, Set<String>> gatewaySubDevicesMap = new ConcurrentHashMap<>();

    /**
     * Runs once, when INSTANCE is first used. If the device plugin is not available at that
     * moment, no listener is registered and the map only changes through direct calls.
     */
    GatewayOnlineStatusMonitor() {
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (iThingDevicePlugin != null) {
            iThingDevicePlugin.getThingSmartDeviceInstance().registerDeviceMqttListener(MQ_1_ConnectStatusChangeBean.class, new IDeviceMqttProtocolListener<MQ_1_ConnectStatusChangeBean>() {
                @Override
                public void onResult(MQ_1_ConnectStatusChangeBean mqtt1ConnectStatusChangeBean) {
                    // Both branches key on the device id, so events without one are dropped.
                    if (mqtt1ConnectStatusChangeBean == null || TextUtils.isEmpty(mqtt1ConnectStatusChangeBean.getDevId())) {
                        return;
                    }

                    String devId = mqtt1ConnectStatusChangeBean.getDevId();
                    String meshId = mqtt1ConnectStatusChangeBean.getMeshId();
                    int bySign = mqtt1ConnectStatusChangeBean.getConnectStatus();

                    // Status 0 with no mesh id is handled as the reporting device itself being a
                    // gateway. If nothing was recorded for it, dealWithSubDeviceConnection returns
                    // at once.
                    if (bySign == 0 && TextUtils.isEmpty(meshId)) {
                        GatewayOnlineStatusMonitor.this.dealWithSubDeviceConnection(devId);
                    }

                    // A mesh id equal to the device id would be the gateway reporting itself, so
                    // only distinct children qualify. For example, meshId "gw1" with devId "sub9",
                    // both cached, adds sub9 under gw1.
                    if (bySign == 1 && !TextUtils.isEmpty(meshId) && !TextUtils.equals(meshId, devId)) {
                        ThingMatterDeviceBean hubBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(meshId);
                        ThingMatterDeviceBean subDevice = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                        if (hubBean != null && subDevice != null) {
                            // Only controllable devices that are not Thing Matter are tracked;
                            // others are left untouched.
                            if (subDevice.isControl() && !subDevice.isThingMatter()) {
                                subDevice.setCloudOnline(true);
                                AiStreamLogger.appendAndLog(new StringBuilder("sub matter device MQTT online, meshId: ").append(meshId)
                                        .append("  devId: "), devId, TAG);
                                GatewayOnlineStatusMonitor.this.addToMonitor(meshId, devId);
                            }
                        }
                    }
                }
            });
        }
    }

    private void dealWithSubDeviceConnection(String devId) {
        Set<String> subDeviceSet = gatewaySubDevicesMap.get(devId);
        if (subDeviceSet == null || subDeviceSet.isEmpty()) {
            return;
        }

        L.d(TAG, "gateway offline, subDeviceSet: " + subDeviceSet);

        for (String subDeviceId : subDeviceSet) {
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(subDeviceId);
            ThingMatterDeviceBean subDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(subDeviceId);
            // Sub-devices missing from the module cache or the Matter cache are skipped, but they
            // stay in the set for the next event.
            if (deviceRespBean == null || subDeviceBean == null) {
                continue;
            }

            long compressedFabricId = ChipControllerManager.getInstance().getCompressedFabricId(subDeviceBean.getFabricId());
            if (compressedFabricId == 0) { // invalid
                continue;
            }
            // The queued key combines the compressed fabric id with the node id, so it identifies
            // the node within its fabric.
            String formatHexPair = MatterCommonUtil.formatHexPair(compressedFabricId,
                    subDeviceBean.getNodeId());
            //  添加到逻辑通道解析任务
            LowQualityDeviceConnectionManager.getInstance().enqueue(formatHexPair);
            L.d(TAG, "gateway offline, subDeviceId: " + subDeviceId + "  addResolveTask: " + formatHexPair);
        }

        // 立马尝试从队列中取出任务进行解析
        LowQualityDeviceConnectionManager.getInstance().executeNextResolveTask2();
    }

    /**
     * Both ids must be non-empty, otherwise the call does nothing. Because the value is a set,
     * adding the same pair twice leaves one entry.
     */
    public void addToMonitor(String gatewayDeviceId, String subDeviceId) {
        if (!TextUtils.isEmpty(gatewayDeviceId) && !TextUtils.isEmpty(subDeviceId)) {
            Set<String> subDeviceSet = gatewaySubDevicesMap.get(gatewayDeviceId);
            if (subDeviceSet == null) {
                subDeviceSet = new CopyOnWriteArraySet<>();
                gatewaySubDevicesMap.put(gatewayDeviceId, subDeviceSet);
            }
            LogMessages.concatAndLog("addToMonitor, gatewayDeviceId: ", gatewayDeviceId, "  subDeviceId: ", subDeviceId, TAG);
            subDeviceSet.add(subDeviceId);
        }
    }

    public void clear() {
        gatewaySubDevicesMap.clear();
    }

    /**
     * Empty ids are ignored. Otherwise the gateway's sub-devices are queued for resolution before
     * the gateway is forgotten.
     */
    public void removeGateway(String gatewayId) {
        if (TextUtils.isEmpty(gatewayId)) {
            return;
        }

        // This must run before the remove, because dealWithSubDeviceConnection reads the
        // sub-device set from the map.
        dealWithSubDeviceConnection(gatewayId);
        gatewaySubDevicesMap.remove(gatewayId);
    }
}
