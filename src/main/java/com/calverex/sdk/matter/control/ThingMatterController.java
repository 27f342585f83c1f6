/*
 * Singleton bridge between app-level device data points and the native dp engine, keeping
 * per-device state in concurrent maps and sets keyed by devId. init loads the engine and registers
 * mReportCallback, and onStatusChanged caches each connected node and starts a subscribe through
 * connectDeviceAndSubscribe. subscribe calls the native engine and arms a 15 s timeout on the
 * main-thread handler, and onDpReport turns native reports into a dp map, updates the dp cache,
 * posts an event and marks the device subscribed. For control, sendDps resolves the node (the
 * parent's for a bridged child), reconnects when the session has expired, converts the dps by
 * product schema into object and raw point lists and sends them natively. The subscribing set
 * guards against duplicate subscribes, so every failure path has to remove the devId from it.
 */
package com.calverex.sdk.matter.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.api.ThingMatterReportCallback;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.event.DevUpdateEventModel;
import com.calverex.smart.interior.event.DeviceDpsUpdateEventModel;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ThingMatterDataPoint;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public enum ThingMatterController {
    INSTANCE;

    private static final String TAG = "thing_matter dp_engine";
    /**
     * Message codes for the main-thread handler: one carries a RetryDpsRequest to resend dps, the
     * other a (devId, devicePointer) pair for a subscribe timeout. The handler only compares them
     * with msg.what.
     */
    private static final int MSG_QUERY_ON_OFF = 11223344;
    private static final int MSG_SUBSCRIBE_TIMEOUT = 114514;

    /**
     * Keys of the map built by getDataPoints, separating object-typed points from raw points so
     * sendThingDps can send each list with its own native call.
     */
    private static final String OBJ_DPS = "objectDps";
    private static final String RAW_DPS = "rawDps";

    /**
     * Maps a bridged child's scoped node id, which is the gateway scoped id plus the child's "-v-"
     * suffix, to the child's devId. It is filled by subscribe on each successful child
     * subscription and read by onDpReport, because such ids cannot be resolved through fabric and
     * node.
     */
    private final Map<String, String> subscribedBridgeDeviceMap = new ConcurrentHashMap<>();
    /**
     * Holds devIds with a subscribe in flight. connectDeviceAndSubscribe adds them, and a report,
     * a failure, going offline or the timeout removes them. While an id is present,
     * connectDeviceAndSubscribe returns early for it, so each failure path must remove the id.
     */
    private final Set<String> mSubscribingDeviceSet = new CopyOnWriteArraySet<>();
    /**
     * Bound to the main looper, so both message branches, including the resubscribe and native
     * send they start, run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SUBSCRIBE_TIMEOUT) {
                Object obj = msg.obj;
                if (obj instanceof Pair) {
                    Pair<String, Long> pair = (Pair<String, Long>) obj;
                    String devId = pair.first;
                    // A report that arrived in the meantime has already taken the device out of
                    // the subscribing set, so the timeout does nothing.
                    if (!mSubscribingDeviceSet.contains(devId)) {
                        L.i(TAG, "subscribe timeout, but the device is not in subscribing set");
                        return;
                    }
                    // Removing the id first means the resubscribe below does not arm another
                    // timeout, because subscribe only schedules one while the devId is in the
                    // subscribing set. Unless something re-adds the id meanwhile, the timeout
                    // retries once.
                    mSubscribingDeviceSet.remove(devId);
                    L.i(TAG, "subscribe timeout, resubscribe the device: " + devId);

                    ThingMatterDeviceBean criteriaMatterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                    if (criteriaMatterDeviceBean != null) {
                        LogMessages.logTagged("report timeout, resubscribe the device: ", devId, "thing_matter dp_engine");
                        // Reuses the pointer saved in the message; subscribe itself fails with
                        // 3013 if that pointer's session has expired.
                        subscribe(pair.second, criteriaMatterDeviceBean, new SubscribeCallback() {
                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                AiStreamLogger.logFivePartError("resubscribe failure: ", errorCode, " errorMsg: ", errorMsg, TAG);
                                mSubscribingDeviceSet.remove(devId);
                            }

                            @Override
                            public void onSuccess() {
                                L.i(TAG, "resubscribe success");
                            }
                        });
                    } else {
                        L.w(TAG, "handleMessage: matterDeviceBean is null");
                    }
                }
            }
            if (msg.what == MSG_QUERY_ON_OFF) {
                Object obj = msg.obj;
                if (obj instanceof RetryDpsRequest) {
                    RetryDpsRequest retryDpsRequest = (RetryDpsRequest) obj;
                    String devId = retryDpsRequest.devId;
                    String scopedNodeId = retryDpsRequest.scopedNodeId;
                    String dps = retryDpsRequest.dps;
                    String fileKey = retryDpsRequest.fileKey;
                    long devicePointer = retryDpsRequest.devicePointer;

                    // The device must still be known to the business layer; its bean is only
                    // checked, not used for the resend.
                    DeviceBean curDevBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
                    if (null == curDevBean) {
                        L.e(TAG, "deviceBean is empty");
                        return;
                    }

                    // An empty dps string is dropped without a native call.
                    if (TextUtils.isEmpty(dps)) {
                        return;
                    }
                    //send dps
                    int result = sendThingDps(scopedNodeId, devicePointer, fileKey, dps);
                    LogMessages.logResultCode(result, "retry sendThingDps result: ", TAG);
                }
            }
        }
    };

    private native String getScopedNodeId(long devicePointer);

    /**
     * Registered with the native engine in init. Each report carries a scoped node id and a JSON
     * array of data points; it is resolved to a devId, converted to a dp map, merged into the dp
     * cache and posted as a DeviceDpsUpdateEventModel.
     */
    private final ThingMatterReportCallback mReportCallback = new ThingMatterReportCallback() {
        @Override
        public void onDpReport(String scopedNodeId, String dps) {
            LogMessages.logFivePart("onDpReport: scopedNodeId: ", scopedNodeId, "; dps: ", dps, TAG);
            // Any report drops the queued dp retries; pending subscribe timeouts stay and check
            // the subscribing set themselves.
            handler.removeMessages(MSG_QUERY_ON_OFF);

            if (TextUtils.isEmpty(dps) || TextUtils.isEmpty(scopedNodeId)) {
                L.e(TAG, "onDpReport dps or scopedId is empty");
                return;
            }

            String devId;
            // Bridged children have scoped ids containing "-v-" and are resolved only through
            // subscribedBridgeDeviceMap. An id missing from that map yields a null devId and is
            // dropped below.
            if (scopedNodeId.contains("-v-")) {
                L.i(TAG, "onDpReport: matter bridged device");
                devId = subscribedBridgeDeviceMap.get(scopedNodeId);
            } else {
                // Other ids have the form "fabricIndex:nodeId". The first part is parsed as a
                // decimal index and turned into a fabric id by the native controller, with a
                // negative result meaning no match; the second part is parsed as hexadecimal. For
                // "1:1A" that gives index 1 and node 26. A malformed id throws out of this
                // callback.
                String[] scopedInfo = scopedNodeId.split(":");
                ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getController();
                long deviceControllerPtr = getDeviceControllerPtr(chipDeviceController);
                long fabricId = getFabricIdByIndex(deviceControllerPtr, Integer.parseInt(scopedInfo[0]));
                if (fabricId < 0) {
                    L.e(TAG, "onDpReport: cloud not find such fabricId by index.");
                    return;
                }
                long nodedId = Long.parseLong(scopedInfo[1], 16);
                ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(fabricId, nodedId);
                if (matterDeviceBean == null) {
                    Log.e(TAG, "thing matter device bean is empty");
                    return;
                }
                devId = matterDeviceBean.getDevId();
            }

            if (TextUtils.isEmpty(devId)) {
                Log.e(TAG, "dev id is empty");
                return;
            }

            // Any report counts as proof that the subscription works. The device moves from
            // subscribing to subscribed, which lets sendDps send directly and turns a pending
            // subscribe timeout into a no-op.
            mSubscribedDeviceSet.add(devId);
            mSubscribingDeviceSet.remove(devId);

            // An unparsable report gives null and stops here, after the subscribed state has
            // already been updated.
            String transferred = transfer2Dps(devId, dps);
            L.i(TAG, "transfer2dps:" + transferred);
            if (TextUtils.isEmpty(transferred)) {
                return;
            }
            // The cache is updated before the event is posted, so a listener that reads the cache
            // on the event sees the new values.
            updateDataPoints(devId, transferred);
            DeviceDpsUpdateEventModel dpsUpdateEventModel = new DeviceDpsUpdateEventModel();
            dpsUpdateEventModel.setDevId(devId);
            dpsUpdateEventModel.setDps(transferred);
            dpsUpdateEventModel.setFrom(7);
            // The timestamp is in seconds and keyed by the same devId as the dps.
            long timestamp = System.currentTimeMillis() / 1000;
            HashMap<String, Long> dpsTime = new HashMap<>();
            dpsTime.put(devId, timestamp);
            dpsUpdateEventModel.setDpsTime(dpsTime);
            ThingSmartSdk.getEventBus().post(dpsUpdateEventModel);
        }

        @Override
        public void onStatusReport(String scopedNodeId, boolean status) {

        }

        @Override
        public void onError(int err, String msg) {
            L.i(TAG, "error:" + err + "   errorMessage:" + msg);
        }
    };

    /**
     * Merges the reported values into the map the device data cache manager returns for devId,
     * keeping the JSON key order. If the plugin, the cache manager or that map is missing, the
     * report is not cached, but the event is still posted by the caller.
     */
    private void updateDataPoints(@NonNull String devId, @NonNull String dps) {

        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);

        if (plugin == null) {
            L.e(TAG, "IThingDevicePlugin is null");
            return;
        }

        IThingDeviceDataCacheManager iThingDeviceDataCacheManager = plugin.newThingDeviceDataCacheManager();
        if (iThingDeviceDataCacheManager == null) {
            L.e(TAG, "IthingDeviceDataCacheManager is null");
            return;
        }
        LinkedHashMap<String, Object> dataModel = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });

        Map<String, Object> devDps = iThingDeviceDataCacheManager.getDps(devId);
        if (devDps != null && dataModel != null) {
            devDps.putAll(dataModel);
        }
    }

    /**
     * Turns a native report, a JSON array of ThingMatterDataPoint, into a JSON object mapping dp
     * id to value. The value field is chosen by dpType using the codes getDataPoints uses for
     * sending: 0 bool, 2 string, 3 enum, 4 bitmap, -1 raw, and anything else, such as 1, the
     * numeric value.
     */
    private String transfer2Dps(String devId, @NonNull String toTransfer) {
        try {
            List<ThingMatterDataPoint> pointList = JSON.parseArray(toTransfer, ThingMatterDataPoint.class);
            HashMap<String, Object> map = new HashMap<>();
            for (ThingMatterDataPoint point : pointList) {
                int type = point.dpType;
                Object value;
                switch (type) {
                    case 0:
                        value = point.dpBool;
                        break;
                    case 2:
                        value = point.dpStr;
                        break;
                    // Enum points arrive as an index. With a device bean the index is mapped to
                    // the schema's range name; otherwise the bare index is kept.
                    case 3:
                        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
                        if (deviceBean == null) {
                            L.w(TAG, "deviceBean is empty, dpValue: " + point.dpEnum);
                            value = point.dpEnum;
                            break;
                        }
                        value = filterEnumValue(point, deviceBean.getProductBean().getSchemaInfo());
                        break;
                    case 4:
                        value = point.dpBitmap;
                        break;
                    case -1:
                        value = point.dpRaw;
                        break;
                    default:
                        value = point.dpValue;
                        break;
                }
                // A repeated dpId overwrites the earlier value. HashMap keeps no particular key
                // order.
                map.put(String.valueOf(point.dpId), value);
            }
            return JSON.toJSONString(map);
        } catch (Exception e) {
            L.i(TAG, "transfer2Dps exception " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the private deviceControllerPtr field of ChipDeviceController by reflection, because
     * the native calls here take the raw controller pointer. It returns 0 for a null controller or
     * when the field cannot be read, and callers pass that 0 on to native code.
     */
    private long getDeviceControllerPtr(ChipDeviceController chipDeviceController) {
        if (chipDeviceController == null) {
            return 0;
        }
        Class<ChipDeviceController> controllerClass = ChipDeviceController.class;
        try {
            Field deviceControllerPtr = controllerClass.getDeclaredField("deviceControllerPtr");
            deviceControllerPtr.setAccessible(true);
            return deviceControllerPtr.getLong(chipDeviceController);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            Log.e(TAG, "get device controller pointer error" + e.getMessage());
        }
        return 0;
    }

    /**
     * Maps an enum index to its name only when the schema entry for this dp id has schemaType
     * "enum". A missing schema map, a missing entry or another type returns the index unchanged.
     */
    private Object filterEnumValue(ThingMatterDataPoint dataPoint, ProductBean.SchemaInfo schemaInfo) {
        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        if (null == schemaMap || schemaMap.isEmpty()) {
            L.w(TAG, "schemaMap is empty");
            return dataPoint.dpEnum;
        }

        SchemaBean entry = schemaMap.get(Integer.toString(dataPoint.dpId));
        if (entry == null) {
            L.w(TAG, "schemaBean is empty");
            return dataPoint.dpEnum;
        }

        if (!TextUtils.equals(entry.getSchemaType(), "enum")) {
            return dataPoint.dpEnum;
        }

        return getEnumDpValue(entry.getProperty(), dataPoint.dpEnum);
    }

    /**
     * Looks the index up in the "range" array of the schema property JSON. With range
     * ["low","mid","high"], index 1 gives "mid" and index 3 gives 3, because an index at or past
     * the end falls back to the number itself; an empty property also returns the number.
     */
    private Object getEnumDpValue(String propStr, int index) {
        if (!TextUtils.isEmpty(propStr)) {
            JSONObject jsonObject = JSON.parseObject(propStr);
            JSONArray rangeArray = jsonObject.getJSONArray("range");
            if (index >= rangeArray.size()) {
                L.w(TAG, "value index more than the enumArray");
                return index;
            }
            return rangeArray.get(index);
        }
        return index;
    }

    /**
     * Reverses getEnumDpValue for sending by replacing a string value with its position in
     * "range", so "high" with range ["low","mid","high"] becomes 2. The loop does not stop at a
     * match, so with duplicate names the last position wins. An unmatched string or a non-string
     * value is returned unchanged.
     */
    private Object getDpValue(String propStr, Object value) {
        if (!TextUtils.isEmpty(propStr) && value instanceof String) {
            JSONObject jsonObject = JSON.parseObject(propStr);
            JSONArray rangeArray = jsonObject.getJSONArray("range");
            for (int i = 0; i < rangeArray.size(); i++) {
                Object o = rangeArray.get(i);
                if (((o instanceof String) && (value instanceof String)) && TextUtils.equals((String) o, (String) value)) {
                    value = i;
                }
            }
        }
        return value;
    }

    @NonNull
    private HashMap<String, String> getDataPoints(String dps, ProductBean.SchemaInfo schemaInfo) {
        HashMap<String, String> dpsMap = new HashMap<>();
        // Parsing happens before the schema checks, so malformed dps throws from here to the
        // caller.
        JSONObject jsonObject = JSON.parseObject(dps);

        List<ThingMatterDataPoint> dpList = new ArrayList<>();
        List<ThingMatterDataPoint> rawDpList = new ArrayList<>();

        if (null == schemaInfo) {
            return dpsMap;
        }

        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        if (null == schemaMap || schemaMap.isEmpty()) {
            return dpsMap;
        }

        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            SchemaBean schemaBean = schemaMap.get(key);
            if (schemaBean == null) {
                continue;
            }

            // Raw dps arrive as a hex string and are sent Base64-encoded with type -1. A null raw
            // value is skipped.
            if (schemaBean.getType().equals(DataTypeEnum.RAW.getType())) {
                if (value == null) {
                    continue;
                }
                ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), -1, new String(com.calverex.smart.android.common.utils.Base64.encodeBase64(HexUtil.hexStringToBytes(value.toString()))));
                rawDpList.add(point);
                continue;
            }

            // Type codes match those in transfer2Dps. A schemaType not listed here keeps the
            // initial 0.
            int type = 0;
            String schemaType = schemaBean.getSchemaType();
            if (TextUtils.equals(schemaType, "bool")) {
                type = 0;
                // Booleans are sent as 1 or 0, so {"1":true} for a bool dp 1 becomes a point with
                // dp id 1, type 0 and value 1.
                if (value instanceof Boolean) {
                    value = (boolean) value ? 1 : 0;
                }
            } else if (TextUtils.equals(schemaType, "enum")) {
                type = 3;
                // For an enum dp 2 with range ["low","mid","high"], {"2":"mid"} becomes a point
                // with dp id 2, type 3 and value 1.
                value = getDpValue(schemaBean.getProperty(), value);
            } else if (TextUtils.equals(schemaType, "string")) {
                type = 2;
            } else if (TextUtils.equals(schemaType, "value")) {
                type = 1;
            } else if (TextUtils.equals(schemaType, "bitmap")) {
                type = 4;
            }

            ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), type, value);
            dpList.add(point);
        }

        if (!dpList.isEmpty()) {
            dpsMap.put(OBJ_DPS, JSON.toJSONString(dpList));
        }

        if (!rawDpList.isEmpty()) {
            dpsMap.put(RAW_DPS, JSON.toJSONString(rawDpList));
        }
        return dpsMap;
    }

    /**
     * Builds the point list for a dp query, using the same schema lookup and type codes as
     * getDataPoints. It returns null when the product has no schema info or an empty schema map,
     * and skips ids the schema does not contain.
     */
    private String queryDpsPoints(Map<String, Object> dpMap, ProductBean.SchemaInfo schemaInfo) {
        List<ThingMatterDataPoint> dpList = new ArrayList<>();
        List<ThingMatterDataPoint> rawDpList = new ArrayList<>();

        if (null == schemaInfo) {
            return null;
        }

        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        if (null == schemaMap || schemaMap.isEmpty()) {
            return null;
        }

        for (Map.Entry<String, Object> entry : dpMap.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            SchemaBean schemaBean = schemaMap.get(key);
            if (schemaBean == null) {
                continue;
            }

            if (schemaBean.getType().equals(DataTypeEnum.RAW.getType())) {
                if (value == null) {
                    continue;
                }
                ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), -1, new String(com.calverex.smart.android.common.utils.Base64.encodeBase64(HexUtil.hexStringToBytes(value.toString()))));
                rawDpList.add(point);
                continue;
            }

            int type = 0;
            String schemaType = schemaBean.getSchemaType();
            if (TextUtils.equals(schemaType, "bool")) {
                type = 0;
            } else if (TextUtils.equals(schemaType, "enum")) {
                type = 3;
            } else if (TextUtils.equals(schemaType, "string")) {
                type = 2;
            } else if (TextUtils.equals(schemaType, "value")) {
                type = 1;
            } else if (TextUtils.equals(schemaType, "bitmap")) {
                type = 4;
            }

            // only the dp ids are queried, so no value is sent
            ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), type, null);
            dpList.add(point);
        }
        return JSON.toJSONString(dpList);
    }

    /**
     * Maps each fileKey already loaded into the native engine to its file path, so each engine
     * file is loaded once.
     */
    private final Map<String, String> mFileKeyMap = new ConcurrentHashMap<>();
    /**
     * Maps a devId to the ConnectedNode (pointer, fabric id and node id) last passed to
     * onStatusChanged. The entry is removed when the device goes offline.
     */
    private final Map<String, ConnectedNode> mDevicePointerKeyMap = new ConcurrentHashMap<>();
    /**
     * Holds devIds known to be subscribed. An id is added by a report from the device or, for
     * bridged children, by a successful child subscription, and is cleared when the device or its
     * gateway goes offline.
     */
    private final Set<String> mSubscribedDeviceSet = new CopyOnWriteArraySet<>();

    /**
     * Native engine calls. Callers in this class treat an int result of 0 as success.
     */
    private native int sendThingDps(String scopedNodeId, long devicePointer, String fileKey, String queryType);
    private native int sendThingRawDp(String scopedNodeId, long devicePointer, String fileKey, String query);
    private native int setProductEngineJson(String productName, String path);
    private native int initThingMatterEngine();
    private native int subscribeMatterAttribute(long devicePointer, String fileKey, String scopedNodeId, String matterBridgeMeta, boolean isGateway);
    private native void resetUdpListenPort(int port);
    private native long newReportCallback(ThingMatterReportCallback callback);
    private native void deleteReportCallback(long caller);
    private native void setPairThingDevice(long controllerPtr, boolean isThingGateway);
    private native boolean sessionExist(long controllerPtr, long nodeId);
    private native boolean containsOnOff(String fileKey, String scopedNodeId);
    private native String getEngineVersion();
    private native String getIpAddressAndPort(long controllerPtr, long nodeId);
    public native int writeActiveToken(long controllerPtr, String data);
    private native String convertTLVToJson(byte[] tlv);
    private native int setDpReportListener(long callerHandle);
    public native int sendIdentifyGroupCommand(long controllerPtr, int group);
    private native long getFabricIdByIndex(long controllerPtr, int index);
    private native int queryAll(long devicePointer, String fileKey, String scopedNodeId);
    private native int queryDps(String scopedNodeId, long devicePointer, String fileKey, String query);
    /**
     * Native handle of the registered report callback; it stays 0 until init registers one.
     */
    private long mCallbackHandle;

    static {
        // Loaded when the enum class initializes, before any native method here can run.
        System.loadLibrary("CHIPController");
    }

    /**
     * Keeps the handle so release can later delete the native callback.
     */
    private int setReportListener(ThingMatterReportCallback callback) {
        mCallbackHandle = newReportCallback(callback);
        return setDpReportListener(mCallbackHandle);
    }

    /**
     * Only deletes the native callback. The handle and the static initialized flag keep their
     * values, so a later init returns early without registering again.
     */
    private void unregisterMatterReportCallback() {
        if (mCallbackHandle != 0) {
            deleteReportCallback(mCallbackHandle);
        }
    }

    // Used by the reconnect callbacks of this package
    void subscribeDevice(long devicePointer, @NonNull ThingMatterDeviceBean bean, SubscribeCallback callback) {
        // Package-level entry used by ReconnectSubscribeCallback, which cannot reach the private
        // subscribe.
        subscribe(devicePointer, bean, callback);
    }

    /**
     * Returns the live set rather than a copy, so the reconnect callbacks can remove a devId after
     * a failed attempt.
     */
    Set<String> getSubscribingDeviceSet() {
        return mSubscribingDeviceSet;
    }

    /**
     * Loads a product engine file into the native engine under fileKey. Only a 0 result is
     * recorded in mFileKeyMap, so a failed load is attempted again on the next call.
     */
    private void setProductJson(String fileKey, String path) {
        if (TextUtils.isEmpty(fileKey)) {
            L.e(TAG, "fileKey is empty");
            return;
        }
        if (mFileKeyMap.containsKey(fileKey)) {
            return;
        }

        int res = setProductEngineJson(fileKey, path);
        if (res == 0) {
            mFileKeyMap.put(fileKey, path);
            L.i(TAG, "set product engine json succeed");
        } else {
            L.e(TAG, "set product engine json failed");
        }
    }

    /**
     * Synchronized so that native subscribes run one at a time. It returns -2 when a non-bridge
     * product has no engine file, after asking the cache manager to check for one, and -1 when the
     * native call throws; otherwise it returns the native result. A bridge gateway may subscribe
     * with an empty fileKey.
     */
    private synchronized int subscribeMatterAttribute(@NonNull String productId, String scopedNodeId, long devicePointer,
                                                      String matterBridgeMeta, boolean isMatterBridgeDevice) {
        try {
            String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
            if (TextUtils.isEmpty(fileKey)) {
                if (!isMatterBridgeDevice) {
                    //if file is empty,set pid to check updating
                    EngineFileCacheManager.INSTANCE.checkFile(productId);
                    L.e(TAG, "engine file is empty productId is: " + productId);
                    return -2;
                } else {
                    L.i(TAG, "subscribeMatterAttribute: aggregator is true, the fileKey can be empty");
                }
            }
            return subscribeMatterAttribute(devicePointer, fileKey, scopedNodeId, matterBridgeMeta, isMatterBridgeDevice);
        } catch (Throwable throwable) {
            L.i(TAG, "subscribeMatterAttribute error: " + throwable.getMessage());
        }
        return -1;
    }

    /**
     * Passes the main controller's pointer and the gateway flag to the native engine; nothing
     * happens when there is no main controller.
     */
    public void setPairThingDevice(boolean isGatewayBridgedDevice) {
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getController();
        if (chipDeviceController == null) {
            L.d(TAG, "sessionAvailable deviceController is null");
            return;
        }
        setPairThingDevice(getDeviceControllerPtr(chipDeviceController), isGatewayBridgedDevice);
    }

    /**
     * Entry point for connection changes, posting an update event in both directions. The node is
     * stored first so connectDeviceAndSubscribe can find its pointer. Going offline removes it
     * again and clears the subscribed and subscribing state, including the subscribed state of a
     * bridge gateway's children.
     */
    public void onStatusChanged(ConnectedNode connectedNode, boolean isOnline) {
        if (null == connectedNode) {
            L.e(TAG, "connectedNode is empty");
            return;
        }
        String devId = connectedNode.devId;
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "dev id is empty");
            return;
        }
        mDevicePointerKeyMap.put(devId, connectedNode);
        L.i(TAG, "onStatusChanged:" + devId + " is " + (isOnline ? "online" : "offline"));
        ThingSmartSdk.getEventBus().post(new DevUpdateEventModel(5, devId, devId));
        if (isOnline) {
            L.i(TAG, "matter device online start initialize connection");
            connectDeviceAndSubscribe(devId);
        } else {
            DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
            if (deviceBean != null && deviceBean.isMatterBridgeGatewayDevice()) {
                Map<String, DeviceRespBean> deviceRespBeanMap = ModuleBusiness.INSTANCE.getSubBridgedMatterDevices(devId);
                if (null != deviceRespBeanMap && !deviceRespBeanMap.isEmpty()) {
                    for (Map.Entry<String, DeviceRespBean> beanEntry : deviceRespBeanMap.entrySet()) {
                        DeviceRespBean subBean = beanEntry.getValue();
                        if (subBean.isMatterBridgeSubDevice()) {
                            mSubscribedDeviceSet.remove(subBean.getDevId());
                        }
                    }
                }
            }
            mDevicePointerKeyMap.remove(devId);
            mSubscribedDeviceSet.remove(devId);
            mSubscribingDeviceSet.remove(devId);
        }
    }

    /**
     * Starts a subscribe unless one is already in flight, and does nothing without a cached
     * ThingMatterDeviceBean. The devId stays in the subscribing set until a report, a failure or
     * the timeout removes it. An expired session is handed to ReconnectSubscribeCallback, which
     * subscribes with the new pointer.
     */
    private void connectDeviceAndSubscribe(String devId) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (null == matterDeviceBean) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            return;
        }
        if (mSubscribingDeviceSet.contains(devId)) {
            L.i(TAG, "current device is subscribing");
            return;
        }

        mSubscribingDeviceSet.add(devId);
        ConnectedNode connectedNode = mDevicePointerKeyMap.get(devId);
        // With no cached node, the device is removed from the subscribing set again.
        if (connectedNode != null) {
            boolean isSessionExpired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (isSessionExpired) {
                L.w(TAG, "connectDeviceAndSubscribe session expired.");
                ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(connectedNode.fabricId, connectedNode.nodeId, new ReconnectSubscribeCallback(this, connectedNode, matterDeviceBean, devId));
                return;
            }

            subscribe(connectedNode.devicePointer, matterDeviceBean, new SubscribeCallback() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    mSubscribingDeviceSet.remove(devId);
                    StringBuilder sb = new StringBuilder("current device send subscribe onFailure: ")
                            .append(devId)
                            .append(" errorCode: ")
                            .append(errorCode)
                            .append(" errorMsg: ");
                    LogMessages.logBuilder(sb, errorMsg, TAG);
                }

                @Override
                public void onSuccess() {
                    LogMessages.logBuilder(new StringBuilder("current device send subscribe success: "), devId, TAG);
                }
            });
        } else {
            mSubscribingDeviceSet.remove(devId);
        }
    }

    /**
     * Runs once per process. The flag is set even when native init or listener registration
     * failed, so calling init again retries neither.
     */
    public synchronized void init() {
        if (initialized) {
            L.i(TAG, "dp engine has been initialized");
            return;
        }

        int dpInitRes = initThingMatterEngine();
        if (dpInitRes == 0) {
            L.i(TAG, "dp engine init succeed,engine version: " + getDpEngineVersion());
        } else {
            L.e(TAG, "dp engine init failed");
        }

        int set_report_listener_res = setReportListener(mReportCallback);
        if (set_report_listener_res == 0) {
            L.i(TAG, "set report listener succeed");
        } else {
            L.e(TAG, "set report listener failed");
        }
        initialized = true;
    }

    public void release() {
        unregisterMatterReportCallback();
    }

    /**
     * Static and volatile; it is read and set inside the synchronized init.
     */
    private static volatile boolean initialized = false;

    public int sendIdentifyGroupCommand(ChipDeviceController controller, int groupId) {
        return sendIdentifyGroupCommand(getDeviceControllerPtr(controller), groupId);
    }

    /**
     * Decodes the input as Base64 before the native conversion. Empty input, an empty decode or a
     * decoding exception gives null. Input and result are logged except on the early returns.
     */
    public String convertTLVToJson(String tlvHexStr) {
        if (TextUtils.isEmpty(tlvHexStr)) {
            L.w(TAG, "convertTLVToJson TLV is empty");
            return null;
        }
        String jsonStr = null;
        try {
            byte[] tlvBytes = Base64.decode(tlvHexStr, Base64.DEFAULT);
            if (tlvBytes == null || tlvBytes.length == 0) {
                L.w(TAG, "convertTLVToJson decode is empty");
                return null;
            }
            jsonStr = convertTLVToJson(tlvBytes);
        } catch (Exception e) {
            L.e(TAG, e.toString(), e);
        }
        AiStreamLogger.logConcatParts("convertTLVToJson tlvBase64: ", tlvHexStr, " json: ", jsonStr, TAG);
        return jsonStr;
    }

    /**
     * Picks a new random port on each call; a failure from the native call is logged rather than
     * thrown.
     */
    public void resetUdpPort() {
        try {
            SecureRandom secureRandom = new SecureRandom();
            int port = secureRandom.nextInt(50000) + 10000; // [10000, 60000)
            resetUdpListenPort(port);
        } catch (Throwable throwable) {
            L.e(TAG, throwable.toString(), throwable);
        }
    }

    /**
     * Returns the current subscribed state, and when that is false it also starts a subscribe. For
     * a bridged child the subscribe goes to its parent, because children are subscribed through
     * the gateway's subscribe; the return value still refers to the child.
     */
    public boolean isSubscribe(String devId) {
        boolean isSubscribe = mSubscribedDeviceSet.contains(devId);
        if (!isSubscribe) {
            LogMessages.logTagged("Not subscribed , resubscribe ", devId, TAG);
            DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            String mainDevId = MatterCommonUtil.getOriginParentId(deviceBean);
            if (!TextUtils.isEmpty(mainDevId)) {
                LogMessages.logTagged("Bridge not subscribed , resubscribe ", mainDevId, TAG);
                devId = mainDevId;
            }
            connectDeviceAndSubscribe(devId);
        }
        return isSubscribe;
    }

    /**
     * Looks up the controller for the fabric and asks the native layer whether a session to nodeId
     * exists. It returns false when there is no controller for that fabric.
     */
    public boolean sessionAvailable(long fabricId, long nodeId) {
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (chipDeviceController == null) {
            L.d(TAG, "sessionAvailable deviceController is null");
            return false;
        }
        return sessionExist(getDeviceControllerPtr(chipDeviceController), nodeId);
    }

    @Keep
    public ChipDeviceController getMainDeviceController() {
        return ChipControllerManager.getInstance().getController();
    }

    /**
     * A query follows exactly the same path as a control command, including its subscribe and
     * reconnect handling.
     */
    public void queryDps(@NonNull DeviceBean deviceBean, @NonNull String queryDps, @Nullable IResultCallback callback) {
        sendDps(deviceBean, queryDps, callback);
    }

    /**
     * Resolves the fileKey for a product id. A missing file makes the cache manager check for it,
     * and an existing file is loaded into the engine at most once.
     */
    public void setProductJson(@NonNull String pid) {
        String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(pid);
        if (TextUtils.isEmpty(fileKey)) {
            //if file is empty,set pid to check updating
            EngineFileCacheManager.INSTANCE.checkFile(pid);
            L.e(TAG, "dp engine file not exists, productId:" + pid);
            return;
        }
        if (!mFileKeyMap.containsKey(fileKey)) {
            String path = EngineFileCacheManager.INSTANCE.getFilePathByFileKey(fileKey);
            L.i(TAG, "start set product json");
            setProductJson(fileKey, path);
        } else {
            AiStreamLogger.logConcatParts("setProductJson fail，FileKeyMap contains key,fileKey:", fileKey, ",productId:", pid, TAG);
        }
    }

    public String getDpEngineVersion() {
        return getEngineVersion();
    }

    /**
     * Sends a query for the listed dp ids. An unknown or offline device, or one without a
     * connected node, gets an error; it returns without calling the callback if the device has no
     * engine file or has no live session.
     */
    public void getDpList(DeviceBean curDeviceBean, List<String> dps, IResultCallback callback) {
        ThingMatterDeviceBean matterBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(curDeviceBean.getDevId());

        if (null == matterBean) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            if (null != callback) {
                callback.onError("3027", "matterBean is empty");
            }
            return;
        }

        if (!ThingMatterDeviceConnectManager.INSTANCE.isOnline(curDeviceBean.getDevId())) {
            L.e(TAG, "device is offline");
            if (null != callback) {
                callback.onError("3027", "device is offline");
            }
            return;
        }

        String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(curDeviceBean.getProductId());
        if (!TextUtils.isEmpty(fileKey)) {
            // Each dp id maps to null, so only the ids reach queryDpsPoints.
            LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
            for (String dp : dps) {
                payload.put(dp, null);
            }
            //需要将dp list转化为dp点
            String dataPoints = queryDpsPoints(payload, curDeviceBean.getProductBean().getSchemaInfo());
            LogMessages.logTagged("getDpList dataPoints = ", dataPoints, TAG);

            // Unlike sendDps, the node is looked up by the device's own devId, so a bridged child
            // needs its own entry in mDevicePointerKeyMap.
            ConnectedNode connectedNode = mDevicePointerKeyMap.get(curDeviceBean.getDevId());
            if (null == connectedNode) {
                L.w(TAG, "getDpList session expired.");
                if (null != callback) {
                    callback.onError("3027", "matterBean is empty");
                }
                return;
            }

            String scopedNodeId = getScopedNodeId(connectedNode.devicePointer);
            // A bridged child is addressed by the connection's scoped id followed by the part of
            // its node id from "-v-" on; for a node id "x-v-2" the suffix "-v-2" is appended.
            if (MatterCommonUtil.isMatterSubDevice(curDeviceBean.getDevId())) {
                String nodeId = curDeviceBean.getNodeId();
                String temp = nodeId.substring(nodeId.indexOf("-v-"));
                scopedNodeId = new StringBuilder(scopedNodeId).append(temp).toString();
            }

            boolean isSessionExpired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (isSessionExpired) {
                L.w(TAG, "getDpList session expired.");
                return;
            }

            // Only a 0 result from the native query counts as success; any other value is passed
            // into the 3037 message.
            int setRet = queryDps(scopedNodeId, connectedNode.devicePointer, fileKey, dataPoints);
            if (setRet == 0) {
                if (null != callback) {
                    callback.onSuccess();
                }
            } else {
                if (null != callback) {
                    callback.onError("3037", "query error " + setRet);
                }
            }
        }
    }

    /**
     * The native layer returns "address_port". Anything that does not split into exactly two parts
     * gives null, and "host_5540" gives ("host", 5540). A non-numeric port throws.
     */
    public Pair<String, Integer> getIpAndPort(long fabricId, long nodeId) {
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        long deviceControllerPtr = getDeviceControllerPtr(chipDeviceController);
        String ipAndPort = getIpAddressAndPort(deviceControllerPtr, nodeId);
        if (TextUtils.isEmpty(ipAndPort)) {
            return null;
        }
        String[] split = ipAndPort.split("_");
        if (split.length != 2) {
            return null;
        }
        return new Pair<>(split[0], Integer.parseInt(split[1]));
    }

    /**
     * Asks the native engine to read all attributes through the given pointer, addressing the
     * device by its scoped id.
     */
    private void queryAttributesDirectly(long devicePointer, DeviceRespBean deviceRespBean) {
        String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(deviceRespBean.getProductId());
        String scopedNodeId = getScopedNodeId(devicePointer);

        // For a bridge gateway, each bridged child is queried under its own scoped id with its own
        // file key.
        if (deviceRespBean.isMatterBridgeGatewayDevice()) {
            Map<String, DeviceRespBean> subBridgedDevice = ModuleBusiness.INSTANCE.getSubBridgedMatterDevices(deviceRespBean.getDevId());
            if (null != subBridgedDevice && !subBridgedDevice.isEmpty()) {
                for (Map.Entry<String, DeviceRespBean> subBridgedDeviceEntry : subBridgedDevice.entrySet()) {
                    DeviceRespBean subBridgedDeviceRespBean = subBridgedDeviceEntry.getValue();
                    if (subBridgedDeviceRespBean.isMatterBridgeSubDevice()) {
                        String subNodeId = subBridgedDeviceRespBean.getNodeId();
                        String temp = subNodeId.substring(subNodeId.indexOf("-v-"));
                        String subScopedNodeId = new StringBuilder(scopedNodeId).append(temp).toString();
                        String subFileKey = EngineFileCacheManager.INSTANCE.getFileKey(subBridgedDeviceRespBean.getProductId());
                        if (!TextUtils.isEmpty(subFileKey)) {
                            int subQueryRet = queryAll(devicePointer, subFileKey, subScopedNodeId);
                            L.i(TAG, "query bridged attribute result: " + subQueryRet);
                        }
                    }
                }
            }
        }
        // The gateway's own query needs its engine file, but its children were already queried
        // above even when it has none.
        if (TextUtils.isEmpty(fileKey)) {
            return;
        }
        int queryAllRet = queryAll(devicePointer, fileKey, scopedNodeId);
        if (queryAllRet == 0) {
            L.i(TAG, "query all attribute success");
        } else {
            L.i(TAG, "query all attribute failure");
        }
    }

    /**
     * Offline or unknown devices are ignored, and no result is reported to anyone. With no cached
     * node or an expired session, it reconnects first and queries with the new pointer.
     */
    public void queryAllAttributes(@NonNull DeviceRespBean deviceRespBean) {
        ThingMatterDeviceBean matterBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(deviceRespBean.getDevId());
        if (null == matterBean) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            return;
        }

        if (!ThingMatterDeviceConnectManager.INSTANCE.isOnline(deviceRespBean.getDevId())) {
            L.e(TAG, "device is offline " + deviceRespBean.getDevId());
            return;
        }

        ConnectedNode connectedNode = mDevicePointerKeyMap.get(deviceRespBean.getDevId());
        if (connectedNode != null) {
            boolean isSessionExpired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (isSessionExpired) {
                L.w(TAG, "queryAllAttributes session expired.");
                reconnectAndQueryAttributes(deviceRespBean, matterBean);
                return;
            }

            queryAttributesDirectly(connectedNode.devicePointer, deviceRespBean);
        } else {
            reconnectAndQueryAttributes(deviceRespBean, matterBean);
        }
    }

    /**
     * Uses the fabric and node id of the cached ThingMatterDeviceBean. A connection failure is
     * only logged.
     */
    private void reconnectAndQueryAttributes(DeviceRespBean deviceRespBean, ThingMatterDeviceBean deviceBean) {
        L.v(TAG, "reconnectAndQueryAttributes.");
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(deviceBean.getFabricId(), deviceBean.getNodeId(), new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                queryAttributesDirectly(devicePointer, deviceRespBean);
            }

            @Override
            public void onConnectionFailure(long error, String message) {
                LogMessages.logError("get connected device pointer error: ", message, TAG);
            }
        });
    }

    /**
     * Control path whose results all go through MainThreadResultCallback, so they reach the caller
     * on the main thread. A bridged child is sent through its parent's connection but keeps its
     * own devId for the subscribed check and the scoped id. When the device is not subscribed, a
     * subscribe is started instead of a send.
     */
    public void sendDps(@NonNull DeviceBean deviceBean, @NonNull String dps, @Nullable IResultCallback callback) {
        IResultCallback resultCallback = new MainThreadResultCallback(this, callback);
        String devId = deviceBean.getDevId();
        // Uses isDiscovered, while getDpList and queryAllAttributes check isOnline.
        if (!ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            resultCallback.onError("3027", "device is offline");
            return;
        }
        //devId为网关子设备，找到网关的配网id发指令
        boolean needFindGateway = MatterCommonUtil.isMatterSubDevice(devId);
        // The node is looked up by the device's own id and, for a bridged child, replaced by the
        // parent's node; a bridged child whose parent has no entry ends with 3027.
        ConnectedNode connectedNode = mDevicePointerKeyMap.get(devId);
        if (needFindGateway) {
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            String mainDevId = MatterCommonUtil.getOriginParentId(deviceRespBean);
            LogMessages.logTagged("sendDps bridged device ", mainDevId, TAG);
            connectedNode = mDevicePointerKeyMap.get(mainDevId);
        }
        if (null == connectedNode) {
            resultCallback.onError("3027", "matterBean is empty");
            return;
        }
        if (!mSubscribedDeviceSet.contains(devId)) {
            L.i(TAG, "current device unsubscribed");
            resultCallback.onError("3013", "current device unsubscribed");
        }

        // The session is checked on the resolved node's pointer, which for a bridged child belongs
        // to the parent.
        boolean isSessionExpired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
        if (isSessionExpired) {
            L.w(TAG, "sendDps session expired.");
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(connectedNode.fabricId, connectedNode.nodeId, new ConnectedDeviceCallback() {
                @Override
                public void onDeviceConnected(long devicePointer) {
                    if (mSubscribedDeviceSet.contains(devId)) {
                        L.i(TAG, "current device subscribed");
                        // Uses the new pointer passed to onDeviceConnected.
                        sendThingDps(devicePointer, deviceBean, dps, resultCallback);
                    } else {
                        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                        // These subscribe callbacks only log, so on this path the caller's
                        // callback gets no result from the subscribe.
                        subscribe(devicePointer, matterDeviceBean, new SubscribeCallback() {
                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                L.e(TAG, "get connected device pointer error:device is disconnected");
                            }

                            @Override
                            public void onSuccess() {
                                L.i(TAG, "current device subscribe success");
                            }
                        });
                    }
                }

                @Override
                public void onConnectionFailure(long error, String message) {
                    LogMessages.logError("readEndpoint onConnectionFailure: ", message, TAG);
                    if (resultCallback != null) {
                        resultCallback.onError("3027", "device is offline");
                    }
                }
            });
        } else {
            if (mSubscribedDeviceSet.contains(devId)) {
                L.i(TAG, "current device subscribed");
                sendThingDps(connectedNode.devicePointer, deviceBean, dps, resultCallback);
                return;
            }
            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            // Same as the reconnect branch: the subscribe result is only logged and the dps are
            // not sent on this call.
            subscribe(connectedNode.devicePointer, matterDeviceBean, new SubscribeCallback() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    L.e(TAG, "get connected device pointer error:device is disconnected");
                }

                @Override
                public void onSuccess() {
                    L.i(TAG, "current device subscribe success");
                }
            });
        }
    }

    /**
     * Every precondition failure is reported as "3027 device is offline". When both raw and object
     * dps exist, the callback fires once.
     */
    private void sendThingDps(long devicePointer, @NonNull DeviceBean deviceBean, @NonNull String dps, IResultCallback callback) {

        if ((deviceBean.getProductBean() == null) || (deviceBean.getProductBean().getSchemaInfo() == null)) {
            callback.onError("3027", "device is offline");
            return;
        }
        ProductBean productBean = deviceBean.getProductBean();
        String productId = productBean.getId();
        String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
        if (TextUtils.isEmpty(fileKey)) {
            callback.onError("3027", "device is offline");
            return;
        }
        // getDataPoints can throw on malformed dps, and that exception reaches the caller of
        // sendDps.
        HashMap<String, String> dataPointsMap = getDataPoints(dps, productBean.getSchemaInfo());
        if (dataPointsMap.isEmpty()) {
            callback.onError("3027", "device is offline");
            return;
        }
        String scopedNodeId = getScopedNodeId(devicePointer);
        // A bridged child gets the "-v-" suffix appended to the scoped id, as in getDpList.
        if (MatterCommonUtil.isMatterSubDevice(deviceBean.getDevId())) {
            String nodeId = deviceBean.getNodeId();
            String temp = nodeId.substring(nodeId.indexOf("-v-"));
            scopedNodeId = new StringBuilder(scopedNodeId).append(temp).toString();
        }
        String rawDataPoints = dataPointsMap.get(RAW_DPS);
        String dataPoints = dataPointsMap.get(OBJ_DPS);
        int controlRet = 0;
        // Raw points are sent first. With only raw points, their result completes the call; with
        // both, the object send decides. For example, raw result 0 and object result 5 give one
        // error, "send dps failed: errorCode=5".
        if (!TextUtils.isEmpty(rawDataPoints)) {
            controlRet = sendThingRawDp(scopedNodeId, devicePointer, fileKey, rawDataPoints);
            if (controlRet != 0) {
                callback.onError("3038", "send raw dp failed: errorCode=" + controlRet);
            } else if (TextUtils.isEmpty(dataPoints)) {
                callback.onSuccess();
            }
        }

        if (!TextUtils.isEmpty(dataPoints)) {
            int setRet = sendThingDps(scopedNodeId, devicePointer, fileKey, dataPoints);
            // A failed raw send has already been reported, so the object result is not reported too.
            if (controlRet != 0) {
                return;
            }
            if (setRet == 0) {
                callback.onSuccess();
            } else {
                callback.onError("3038", "send dps failed: errorCode=" + setRet);
            }
        }
    }

    /**
     * Validates pid, devId and session, failing each with 3013, then subscribes through the native
     * engine. A bridge gateway first subscribes each bridged child with its own product id, its
     * "matterBridgeSub" meta as endpoint and a scoped id extended by its "-v-" suffix. It then
     * subscribes itself with its "matterBridgeGateway" meta and the gateway flag.
     */
    private void subscribe(long devicePointer, @NonNull ThingMatterDeviceBean bean, SubscribeCallback callback) {
        L.i(TAG, "subscribe: " + bean.getDevId() + ", parentId: " + bean.getParentDevId());
        String pid = bean.getThingProductId();
        if (TextUtils.isEmpty(pid)) {
            L.e(TAG, "product id is empty");
            if (callback != null) {
                callback.onFailure("3013", "pid is empty");
            }
            return;
        }

        long nodeId = bean.getNodeId();
        long fabricId = bean.getFabricId();

        L.i(TAG, "subscribe: fabricId:" + fabricId + ";nodeId:" + nodeId);

        String devId = bean.getDevId();
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "devId is empty");
            if (callback != null) {
                callback.onFailure("3013", "devId is empty");
            }
            return;
        }

        boolean isSessionExpired = ThingMatterCredentials.INSTANCE.sessionExpired(devicePointer);
        if (isSessionExpired) {
            L.e(TAG, "session expired");
            if (callback != null) {
                callback.onFailure("3013", "session expired");
            }
            return;
        }
        try {
            String scopedNodeId = getScopedNodeId(devicePointer);
            L.i(TAG, "getScopedNodeId-- " + scopedNodeId);
            int result = 0;
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (MatterCommonUtil.isMatterGatewayBean(deviceRespBean)) {
                L.i(TAG, "matterBridgeGateway subscribe sub bridged device.");
                Map<String, DeviceRespBean> subDevMap = ModuleBusiness.INSTANCE.getSubBridgedMatterDevices(devId);
                if (null == subDevMap || subDevMap.isEmpty()) {
                    L.e(TAG, "subscribe bridged device fail,subBridgedMatterDevices is empty.");
                    result = -1;
                } else {
                    for (Map.Entry<String, DeviceRespBean> entry : subDevMap.entrySet()) {
                        DeviceRespBean subBean = entry.getValue();
                        if (!subBean.isMatterBridgeSubDevice()) {
                            continue;
                        }
                        String subDevId = entry.getKey();
                        String subPid = subBean.getProductId();
                        String subNodeId = subBean.getNodeId();
                        // Children without a "-v-" node id cannot get a scoped id, so they are
                        // skipped.
                        if (TextUtils.isEmpty(subNodeId) || !subNodeId.contains("-v-")) {
                            L.w(TAG, "subNodeId format illegal: " + subNodeId);
                            continue;
                        }
                        String subEndPoint = (String) subBean.getMeta().get("matterBridgeSub");
                        String subScopedNodeId = scopedNodeId + subNodeId.substring(subNodeId.indexOf("-v-"));
                        int subResult = subscribeMatterAttribute(subPid, subScopedNodeId, devicePointer, subEndPoint, false);
                        if (subResult != 0) {
                            L.e(TAG, "subscribe bridged device failed," + " subDevId: " + subDevId + " subEp: " + subEndPoint + " result: " + subResult);
                        } else {
                            // Recorded so onDpReport can resolve reports for this scoped id. The
                            // child counts as subscribed at once, without waiting for a report.
                            subscribedBridgeDeviceMap.put(subScopedNodeId, subDevId);
                            mSubscribedDeviceSet.add(subDevId);
                            L.i(TAG, "subscribe bridged device succeed," + " subDevId: " + subDevId + " subEp: " + subEndPoint + " subPid: " + subPid);
                        }
                    }
                    // The gateway subscribes even when some children failed, and only its own
                    // result decides the callback.
                    result = subscribeMatterAttribute(pid, scopedNodeId, devicePointer, (String) deviceRespBean.getMeta().get("matterBridgeGateway"), true);
                }
            } else {
                result = subscribeMatterAttribute(pid, scopedNodeId, devicePointer, null, false);
            }

            // Results 0, -1 and -2 all count as accepted: -1 covers an empty bridged child map or
            // a native exception caught in the wrapper, and -2 a missing engine file. If the
            // device is still in the subscribing set, queued dp retries are dropped and a 15 s
            // timeout is armed that resubscribes if no report has arrived by then.
            if (result == 0 || result == -1 || result == -2) {
                if (mSubscribingDeviceSet.contains(devId)) {
                    handler.removeMessages(MSG_QUERY_ON_OFF);
                    L.e(TAG, "subscribe bridged device fail,Add a resubscribe. " + devId);
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SUBSCRIBE_TIMEOUT, new Pair<>(devId, devicePointer)), 15000);
                }
                L.i(TAG, "subscribe succeed: fabricId:" + fabricId + ";nodeId:" + nodeId);
                if (null != callback) {
                    callback.onSuccess();
                }
            } else {
                String errStr = "subscribe failure: fabricId:" + fabricId + ";nodeId:" + nodeId;
                L.e(TAG, errStr + " result: " + result);
                // -6 is answered by loading the product's engine file so a later subscribe can
                // find it. This call still fails with 3013.
                if (-6 == result) {
                    setProductJson(pid);
                    if (null != callback) {
                        callback.onFailure("3013", "subscribeMatterAttribute dp engine not found file");
                    }
                } else if (null != callback) {
                    callback.onFailure("3027", "subscribeMatterAttribute error: " + result);
                }
            }
        } catch (Throwable t) {
            // Anything thrown on the way, including from native calls, becomes a 3013 failure.
            L.e(TAG, "subscribeMatterAttribute exception " + t);
            if (callback != null) {
                callback.onFailure("3013", "jni error: " + t);
            }
        }
    }

    /**
     * Result of subscribe. onSuccess means the native subscribe was accepted, not that a report
     * has arrived. Several implementations here remove the devId from the subscribing set in
     * onFailure.
     */
    public interface SubscribeCallback {
        void onSuccess();

        void onFailure(String errorCode, String errorMessage);
    }

    /**
     * Payload of a MSG_QUERY_ON_OFF message, holding everything the handler passes to the native
     * sendThingDps. The handler only checks that the device bean still exists.
     */
    public static class RetryDpsRequest {
        public String devId;
        public String dps;
        public String scopedNodeId;
        public String fileKey;
        public long devicePointer;

        public RetryDpsRequest(String devId, String dps, String scopedNodeId, String fileKey, long devicePointer) {
            this.devId = devId;
            this.dps = dps;
            this.scopedNodeId = scopedNodeId;
            this.fileKey = fileKey;
            this.devicePointer = devicePointer;
        }
    }
}
