// Stand-in for com.calverex.smart.scene.lib.util.DeviceUtil, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls. Devices and groups are looked up in the SDK's local data; listeners are kept by device,
// group and mesh id. A device link is not rebuilt: each command to a device, gateway or mesh answers through its
// callback's error (NO_LINK_CODE).
package com.calverex.smart.scene.lib.util;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.BatchExecutionDps;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Looks devices and groups up in the SDK's local data. */
public class DeviceUtil {
    public static final String NO_LINK_CODE = "1002";
    private static final Map<String, Function2<String, String, Unit>> DEVICE_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<Long, Function2<Long, String, Unit>> GROUP_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<String, Function2<String, String, Unit>> MESH_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<String, Function2<String, String, Unit>> SIG_MESH_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, IDeviceMqttProtocolListener<?>> MQTT_LISTENERS = new ConcurrentHashMap<>();

    public static DeviceBean getDevice(String devId) { return ThingHomeSdk.getDataInstance().getDeviceBean(devId); }
    public static GroupBean getGroupDevice(long groupId) { return ThingHomeSdk.getDataInstance().getGroupBean(groupId); }

    public static void registerDeviceListener(String deviceId, Function2<String, String, Unit> listener) { DEVICE_LISTENERS.put(deviceId, listener); }
    public static void unRegisterDevListener(String deviceId) { DEVICE_LISTENERS.remove(deviceId); }
    public static void registerGroupDeviceListener(long groupId, Function2<Long, String, Unit> listener) { GROUP_LISTENERS.put(groupId, listener); }
    public static void unRegisterGroupListener(long groupId) { GROUP_LISTENERS.remove(groupId); }
    public static void registerMeshDeviceListener(String meshId, Function2<String, String, Unit> listener) { MESH_LISTENERS.put(meshId, listener); }
    public static void unRegisterMeshDevListener(String meshId) { MESH_LISTENERS.remove(meshId); }
    public static void registerSigMeshDeviceListener(String meshId, Function2<String, String, Unit> listener) { SIG_MESH_LISTENERS.put(meshId, listener); }
    public static void unRegisterSigMeshDevListener(String meshId) { SIG_MESH_LISTENERS.remove(meshId); }
    public static <T> void registerDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener) { MQTT_LISTENERS.put(type, listener); }
    public static <T> void unRegisterDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener) { MQTT_LISTENERS.remove(type, listener); }

    public static void executeSceneMqtt(String gatewayId, String sceneId, IResultCallback callback) { fail(callback, gatewayId); }
    public static void executeLocalScene(String gatewayId, String gid, String sid, IResultCallback callback) { fail(callback, gatewayId); }
    public static void executeLocalSceneNew(String gatewayId, String sceneId, IResultCallback callback) { fail(callback, gatewayId); }
    public static void publishDps(String deviceId, String dps, IResultCallback callback) { fail(callback, deviceId); }
    public static void groupPublishDps(long groupId, String dps, IResultCallback callback) { fail(callback, String.valueOf(groupId)); }
    public static void infraredPublishDps(String infraGwId, String subDeviceId, String actionDps, String reportDps, IResultCallback callback) { fail(callback, infraGwId); }
    public static void meshDevicePublishDps(String meshId, String nodeId, String pcc, String dps, IResultCallback callback) { fail(callback, meshId); }
    public static void meshGroupPublishDps(String meshId, String localId, String category, String dps, IResultCallback callback) { fail(callback, meshId); }
    public static void sigMeshDevicePublishDps(String meshId, String nodeId, String pcc, String dps, IResultCallback callback) { fail(callback, meshId); }
    public static void sigMeshGroupPublishDps(String meshId, String localId, String category, String dps, IResultCallback callback) { fail(callback, meshId); }
    public static void batchExecuteDeviceDps(List<BatchExecutionDps> batch, int retryCount) { }

    private static void fail(IResultCallback callback, String target) {
        if (callback != null) callback.onError(NO_LINK_CODE, "no link to " + target);
    }
}
