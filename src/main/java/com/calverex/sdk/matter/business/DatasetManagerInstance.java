/*
 * Caches, for each Thread network, which gateway device reported it and under which fabric, and
 * keeps a set of gateway ids for each fabric. saveDataset records a gateway and then asks it for
 * its Thread dataset through queryDataset. The asynchronous reply goes through
 * handleDatasetResponse to dealResponse, which stores a small JSON of devId and fabricId under the
 * network's extended PAN id, both in memory and in KeyValueStore. Lookups by gateway id or by
 * extended PAN id check the in-memory map first and fall back to the disk store, and
 * removeDatasetInfo drops a gateway's entry from both.
 */
package com.calverex.sdk.matter.business;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.KeyValueStore;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A single-constant enum, so INSTANCE is the one holder of both maps shared by all callers.
 */
public enum DatasetManagerInstance {

    INSTANCE;

    private static final String TAG = "thing_matter DatasetManagerInstance";

    /**
     * Maps an extended PAN id to a JSON string with "devId" and "fabricId". It is written together
     * with the KeyValueStore entry of the same key and refilled from disk by getThreadDatasetInfo
     * on a miss.
     */
    private final Map<String, String> mDatasetMap = new ConcurrentHashMap<>();

    /**
     * Maps a fabric id, written as a decimal string (fabric 42 becomes "42"), to a set of gateway
     * device ids. The CopyOnWriteArraySet values can be iterated while other threads add or remove
     * ids.
     */
    private final Map<String, Set<String>> mMatterGwIdMap = new ConcurrentHashMap<>();

    /**
     * Records the gateway under its cached fabric first, then queries its dataset. The query is
     * asynchronous, so the lock covers only issuing it; dealResponse fills the cache later.
     */
    public synchronized void saveDataset(String gwId) {
        L.w(TAG, "save dataset by gwId: " + gwId);
        saveGatewayId(gwId);
        sendRequest(gwId);
    }

    public void saveGatewayId(String gwId) {
        // The fabric comes from the gateway's cached Matter device model; when there is no model,
        // the gateway is not recorded at all.
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gwId);
        if (matterDeviceBean == null) {
            L.e(TAG, "The device model cache does not exist.");
            return;
        }
        long fabricId = matterDeviceBean.getFabricId();
        saveGatewayId(fabricId, gwId);
    }

    /**
     * Re-queries a gateway of the controller's current fabric. Only the first id the set's
     * iterator yields is tried, and nothing is sent when the fabric has no recorded gateways.
     */
    public synchronized void saveDataset() {
        L.w(TAG, "save dataset");
        long fabricId = ChipControllerManager.getInstance().getFabricId();

        Set<String> sets = mMatterGwIdMap.get(Long.toString(fabricId));
        if (sets == null || sets.isEmpty()) {
            return;
        }
        Iterator<String> iterator = sets.iterator();
        if (iterator.hasNext()) {
            String gwId = iterator.next();
            if (!TextUtils.isEmpty(gwId)) {
                sendRequest(gwId);
            }
        }
    }

    public void saveGatewayId(long fabricId, String gwId) {
        L.d(TAG, "saveGatewayId() called with: fabricId = [" + fabricId + "], gwId = [" + gwId + "]");
        // computeIfAbsent creates the set atomically, so two first calls for the same fabric share
        // one set; adding an id that is already present changes nothing.
        Set<String> sets = mMatterGwIdMap.computeIfAbsent(Long.toString(fabricId), k -> new CopyOnWriteArraySet<>());
        sets.add(gwId);
    }

    /**
     * Static entry point that the query callback uses to reach the private dealResponse of the
     * given instance.
     */
    public static void handleDatasetResponse(DatasetManagerInstance instance, String devId, String response) {
        instance.dealResponse(devId, response);
    }

    private void dealResponse(String devId, String response) {
        // The reply must wrap the network in a "data" object; without one, nothing is stored.
        JSON dataObj = JSON.parseObject(response).getJSONObject("data");
        if (dataObj == null) {
            return;
        }
        ThreadNetworkInfoBean threadNetworkInfo = (ThreadNetworkInfoBean) JSON.parseObject(dataObj.toJSONString(), ThreadNetworkInfoBean.class);
        if (threadNetworkInfo == null) {
            return;
        }
        L.d(TAG, "[getThreadDataByLan ] threadNetworkInfo: " + dataObj.toJSONString() + "devId is： " + devId);
        if (TextUtils.isEmpty(threadNetworkInfo.getDataSet())) {
            L.w(TAG, "[getThreadDataByLan ] dataSet is empty");
            return;
        }
        // The reporting gateway must still be in the device list cache, otherwise the reply is
        // dropped.
        DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceBean == null) {
            L.i(TAG, " device not exit ");
            return;
        }

        // The stored fabric is the controller's current fabric when the reply arrives, not the one
        // the gateway was recorded under.
        long fabricId = ChipControllerManager.getInstance().getFabricId();
        String extendedPanId = threadNetworkInfo.getExtendedPanId();
        // Only devId and fabricId are stored; the dataset string itself is only checked for being
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("devId", devId);
        map.put("fabricId", Long.toString(fabricId));
        String json = JSON.toJSONString(map);
        // Disk is written before memory, and both use the extended PAN id exactly as the reply
        // spelled it.
        KeyValueStore.put(extendedPanId, json);
        mDatasetMap.put(extendedPanId, json);
    }

    private String getExtendedInfo(String extendedPanId) {
        // Tries the key as given, then lowercased, then uppercased, so "0aBc" finds an entry
        // stored as "0aBc", "0abc" or "0ABC" but not one stored under another mixed-case spelling.
        String threadNetworkInfo = mDatasetMap.get(extendedPanId);
        if (TextUtils.isEmpty(threadNetworkInfo)) {
            threadNetworkInfo = mDatasetMap.get(extendedPanId.toLowerCase());
        }
        if (TextUtils.isEmpty(threadNetworkInfo)) {
            threadNetworkInfo = mDatasetMap.get(extendedPanId.toUpperCase());
        }
        return threadNetworkInfo;
    }

    private void sendRequest(String devId) {
        // Skips the query when any cached network already names this gateway as its devId, so a
        // gateway that has an entry in memory is not asked again.
        if (!mDatasetMap.isEmpty()) {
            for (Map.Entry<String, String> entry : mDatasetMap.entrySet()) {
                String datasetInfo = entry.getValue();
                String cachaDevId = JSON.parseObject(datasetInfo).getString("devId");
                if (TextUtils.equals(cachaDevId, devId)) {
                    L.d(TAG, "The current gateway already contains");
                    return;
                }
            }
        }
        // Failures are only logged: there is no retry, and the cache stays unchanged.
        queryDataset(devId, new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                L.w(TAG, "sendBindNotification onSuccess: " + s);
                DatasetManagerInstance.handleDatasetResponse(DatasetManagerInstance.this, devId, s);
            }

            @Override
            public void onError(String code, String error) {
                L.e(TAG, "sendDataset request onError code: " + code + " error: " + error);
            }
        });
    }

    public String getDatasetInfo(String gwId) {
        if (TextUtils.isEmpty(gwId)) {
            L.w(TAG, "The gwId is empty.");
            return null;
        }

        L.i(TAG, "getDatasetInfo DatasetMap cache: " + mDatasetMap);

        String datasetInfo = null;
        // First pass: the in-memory values, taking the first one whose devId matches the gateway.
        if (!mDatasetMap.isEmpty()) {
            for (Map.Entry<String, String> entry : mDatasetMap.entrySet()) {
                String value = entry.getValue();
                String cachaDevId = JSON.parseObject(value).getString("devId");
                if (TextUtils.equals(cachaDevId, gwId)) {
                    datasetInfo = value;
                    L.d(TAG, "Thread network found in cache");
                    break;
                }
            }
        }

        // Second pass, over every disk key. Entries whose parsing fails throw and are skipped by
        // the catch, and a disk hit is returned without being copied into memory.
        if (TextUtils.isEmpty(datasetInfo)) {
            L.w(TAG, "There is no Thread network in the cache " + gwId);
            String[] keys = KeyValueStore.getInstance().mMMKV.allKeys();
            if (keys != null) {
                for (String key : keys) {
                    try {
                        String value = KeyValueStore.getString(key, null);
                        String cachaDevId = JSON.parseObject(value).getString("devId");
                        if (TextUtils.equals(cachaDevId, gwId)) {
                            L.i(TAG, "Thread network found in disk cache");
                            return value;
                        }
                    } catch (Exception e) {
                        // entries that cannot be parsed are skipped
                    }
                }
            }
        }

        return datasetInfo;
    }

    @NonNull
    public Set<String> getGatewayDeviceIds(long fabricId) {
        L.i(TAG, "getGatewayDeviceIds() called with: fabricId = [" + fabricId + "]");
        // Returns the live stored set, so callers see later additions. For an unknown fabric it
        // returns a new empty HashSet that is not stored, so adding to that set does not change
        // the map.
        Set<String> set = mMatterGwIdMap.get(Long.toString(fabricId));
        return set == null ? new HashSet<>() : set;
    }

    public String getThreadDatasetInfo(String extendedPanId) {
        if (TextUtils.isEmpty(extendedPanId)) {
            L.w(TAG, "extendedPanId is empty.");
            return null;
        }
        L.i(TAG, "getThreadDatasetInfo DatasetMap cache: " + mDatasetMap);
        // Memory is checked with case variants of the key; disk is checked only with the exact
        // key.
        String threadNetworkInfo = getExtendedInfo(extendedPanId);

        if (TextUtils.isEmpty(threadNetworkInfo)) {
            threadNetworkInfo = KeyValueStore.getString(extendedPanId, null);
            if (TextUtils.isEmpty(threadNetworkInfo)) {
                L.w(TAG, "does not exist in the cache " + extendedPanId);
                return null;
            }
            // A disk hit is cached in memory under the key as passed, so the next lookup for it
            // skips the disk.
            mDatasetMap.put(extendedPanId, threadNetworkInfo);
        }

        return threadNetworkInfo;
    }

    public void queryDataset(String gwId, IThingDataCallback<String> callback) {

        // The command is addressed over both LAN and MQTT, listed in that order.
        ArrayList<DeviceRespBean.CommunicationModuleT> comModuleList = new ArrayList<>();
        DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT.setType(CommunicationEnum.LAN.getType());
        comModuleList.add(communicationModuleT);

        DeviceRespBean.CommunicationModuleT communicationModuleT2 = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT2.setType(CommunicationEnum.MQTT.getType());
        comModuleList.add(communicationModuleT2);

        JSONObject jsonObject = new JSONObject(false);
        jsonObject.put("command", "thread_dataset");
        jsonObject.put("gwId", gwId);
        // The gateway id doubles as the sequence value, so every request to the same gateway
        // carries the same seq.
        jsonObject.put("seq", gwId);
        new ThingMatterMultipleFabricDevice(gwId)
                .publishCommand("thread_network_params_req", jsonObject, comModuleList, callback);
    }

    public void removeDatasetInfo(String gwId) {
        if (TextUtils.isEmpty(gwId)) {
            return;
        }
        ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
        HgwBean hgwBean = moduleBusiness.getCacheHgwBeanByDevId(gwId);
        if (hgwBean == null) {
            return;
        }
        // Only gateways with bit 0 of proAbility set have their dataset entry removed; for any
        // other gateway the method returns early.
        if ((hgwBean.proAbility & 0x1) == 0) {
            return;
        }
        String[] keys = KeyValueStore.getInstance().mMMKV.allKeys();
        if (keys == null) {
            return;
        }
        String removeKey = null;
        // The substring check for "devId" comes before parsing. Only the first matching key is
        // removed, even if several networks name this gateway.
        for (String key : keys) {
            String value = KeyValueStore.getString(key, null);
            if (!TextUtils.isEmpty(value) && value.contains("devId")) {
                String cacheDevId = JSON.parseObject(value).getString("devId");
                if (TextUtils.equals(cacheDevId, gwId)) {
                    removeKey = key;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(removeKey)) {
            return;
        }
        // Drops the entry under that same key from the memory map and from the disk store.
        mDatasetMap.remove(removeKey);
        KeyValueStore.remove(removeKey);
    }

    public void removeGatewayId(long fabricId, String gwId) {
        L.d(TAG, "removeGatewayId() called with: fabricId = [" + fabricId + "], gwId = [" + gwId + "]");
        // For an unknown fabric, an empty set is stored before the removal, so getGatewayDeviceIds
        // then returns that stored set rather than a throwaway one. An empty gwId removes nothing.
        Set<String> sets = mMatterGwIdMap.get(Long.toString(fabricId));
        if (sets == null) {
            sets = new CopyOnWriteArraySet<>();
            mMatterGwIdMap.put(Long.toString(fabricId), sets);
        }
        if (!TextUtils.isEmpty(gwId)) {
            sets.remove(gwId);
        }
    }
}
