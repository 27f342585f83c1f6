/*
 * Keeps a home's cached data in step with the server. It fetches the home detail, the device list
 * and secondary data through composed request tasks on ThingExecutor. It then parses the responses
 * into the device, group, mesh and beacon caches held by plugins, records home, room, group,
 * device and mesh links in ThingHomeRelationCacheManager, and saves raw responses in preferences
 * for offline loading. Cached loads go through loadHomeDetailFromLocal and the parse tasks, and
 * parsed results are posted to the main thread through mainHandler and notifyCallback, which
 * passes a secondary-success flag to BooleanResultCallback instances. The shared lock object wraps
 * parse launches and the read-modify-write updates of the stored device and product lists.
 */
package com.calverex.sdk.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingRelationListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.sdk.home.cache.ThingHomeRelationCacheManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.api.IThingHomeRelationUpdateListener;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.api.IThingMqttPlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;
import com.zensavo.dralalor.LogMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 家庭缓存管理类
 */
public class HomeCacheModel extends BaseModel {
    public static final String TAG = "HomeCacheModel";

    /**
     * Prefix of the oldest home data key; readHomeDataV1 only deletes entries under it when no V1
     * entry exists and never uses their content.
     */
    public static final String HOME_DATA_KEY = "s_home_data";

    /**
     * Preferences key holding a JSON array of HomeResponseBean, one per saved home;
     * saveHomeDataLocalCompat replaces the entry whose gid matches the home being saved.
     */
    public static final String HOME_LIST_KEY = "s_home_list";

    /**
     * Prefix of the current cache key. With the home id appended it stores the whole
     * ThingListDataBean written by saveHomeDataLocal and read back by readHomeDataV1 and
     * mergeDeviceAndProductList.
     */
    public static final String HOME_DATA_V1_KEY = "s_home_data_v1";

    /**
     * The home id is appended to form the topic, so home 1001 subscribes to m/ug/1001.
     */
    public static final String MQTT_TOPIC_PREFIX = "m/ug/";

    /**
     * Main-looper handler for caller notifications. A message whose obj is an
     * IThingHomeRelationUpdateListener triggers onRelationUpdate. Because the callback always
     * returns true, any other message is consumed without action and never reaches handleMessage
     * of the Handler itself.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (IThingHomeRelationUpdateListener.class.isInstance(msg.obj)) {

                ((IThingHomeRelationUpdateListener) msg.obj).onRelationUpdate();

            }
            return true;
        }
    });
    /**
     * Network model shared by every request task and fetch method here; onDestroy releases it.
     */
    public final HomeDetailApi remoteModel = new HomeDetailApi(HomeContextProvider.getContext());
    /**
     * Monitor held while parseHomeDataAsync launches its task and while
     * updateDeviceAndProductCache and removeDeviceCache rewrite the stored device and product
     * lists.
     */
    public Object lock = new Object();

    /**
     * 订阅家庭的 MQTT 主题，并组合拉取家庭详情
     *
     * @param callback ResultCallback
     */
    public void getHomeDetail(long homeId, ResultCallback<HomeBean> callback) {
        // The subscription is best effort: without the MQTT plugin no topic is subscribed, and the
        // detail fetch below still runs.
        IThingMqttPlugin mMqttServer = PluginManager.service(IThingMqttPlugin.class);
        if (mMqttServer != null) {
            String topic = MQTT_TOPIC_PREFIX + homeId;
            mMqttServer.getMqttServerInstance().subscribe(topic, null);
        }

        composeHomeDetail(homeId, new ResultCallbackWrapper(callback));
    }

    /**
     * 获取住宅缓存
     */
    public synchronized HomeBean getLocalHomeBean(long homeId) {
        // An empty detail entry means nothing is cached for this home, so null is returned without
        // running the loader; unlike loadHomeDetailFromLocal, the V1 cache is not consulted here.
        if (TextUtils.isEmpty(PreferencesUtil.getString("s_home_detail" + homeId, ""))) {
            return null;
        }
        return new LocalHomeBeanLoader(homeId).load();
    }

    /**
     * Picks a local source in order: the detail entry if present, otherwise the V1 cached
     * response, which is parsed again, otherwise an empty HomeBean. Every branch ends in
     * notifyCallback on the main thread rather than onFailure, so the caller gets a success even
     * when nothing is cached.
     */
    private void loadHomeDetailFromLocal(long homeId, ResultCallback<HomeBean> resultCallback) {
        String homeDetail = PreferencesUtil.getString("s_home_detail" + homeId, "");
        if (TextUtils.isEmpty(homeDetail)) {
            L.i(TAG, "getHomeDataFromLocal not local home");
            String cacheV1 = readHomeDataV1(homeId);
            if (!TextUtils.isEmpty(cacheV1)) {
                // The V1 entry holds the full server response, so it goes through the same parse
                // task as fresh data; FALSE tells the task that no secondary data exists.
                ThingListDataBean listDataBean = JSON.parseObject(cacheV1, ThingListDataBean.class);
                new HomeListParseTask(listDataBean, Boolean.FALSE, new HomeDetailParseCallback(this, resultCallback)).execute();
                return;
            }
            // With no cache of either kind, the caller still gets a success carrying a new empty
            // HomeBean.
            mainHandler.post(() -> notifyEmptyHome(resultCallback));
        } else {
            new LocalHomeDetailLoader(homeId, new HomeDetailLocalCallback(this, resultCallback)).load();
        }
    }

    /**
     * A BooleanResultCallback gets the two-argument notifySuccess so the secondary flag reaches
     * it; any other callback gets plain onSuccess and the flag is dropped. A null callback is
     * ignored.
     */
    public final <T> void notifyCallback(ResultCallback<T> callback, T data, boolean isSecondarySuccess) {
        if (callback == null) {
            return;
        }
        if (callback instanceof BooleanResultCallback) {
            ((BooleanResultCallback) callback).notifySuccess(data, isSecondarySuccess);
            return;
        }
        callback.onSuccess(data);
    }

    private void notifyEmptyHome(ResultCallback resultCallback) {
        notifyCallback(resultCallback, new HomeBean(), false);
    }

    /**
     * 组合请求家庭详情、二级列表和产品数据
     *
     * @param callback ResultCallback
     */
    public final void composeHomeDetail(long homeId, ResultCallback<HomeBean> callback) {
        // Home info, the secondary list and products are fetched as three tasks combined by
        // ComposeTaskA.
        HomeDetailInfoRequest homeInfoRequest = new HomeDetailInfoRequest(remoteModel, homeId);
        DeviceSecondaryListRequest secondaryListRequest = new DeviceSecondaryListRequest(remoteModel, homeId);
        ProductFetchTask productFetchTask = new ProductFetchTask(remoteModel, homeId);
        // The latch is created with a count of 3, matching the three tasks added to the builder.
        ComposeTaskA composeA = new ComposeTaskA.Builder(new CountDownLatch(3))
                .add(homeInfoRequest)
                .add(secondaryListRequest)
                .add(productFetchTask)
                .build(homeId);
        composeA.setCacheModel(this);
        // Start time for the total duration passed to reportApiTime on success.
        long composeStartTime = System.currentTimeMillis();
        composeA.setCallback(new BooleanResultCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, boolean isSecondarySuccess) {
                AiStreamLogger.logBoolean("getHomeDetailInfoCompose#onSuccess, isSecondarySuccess: ", TAG, isSecondarySuccess);
                if (callback != null) {
                    // Timing is reported only when there is a caller. For example, batch times of
                    // 120 and 80 ms with a total of 300 ms are sent as urlResponseTime,
                    // batch2urlResponseTime and allTime.
                    notifyCallback(callback, data, isSecondarySuccess);
                    reportApiTime(homeId, remoteModel.getBatch1ResponseTime(), remoteModel.getBatch2ResponseTime(),
                            System.currentTimeMillis() - composeStartTime);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures are passed straight to the caller and no timing is reported.
                AiStreamLogger.logPair("getHomeDetailInfoCompose#onFailure, errCode: ", errorCode, ", errMsg: ", errorMsg, TAG);
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
        // The compose task runs on the shared executor, so this method returns before any request
        // completes.
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(composeA);
    }

    /**
     * Builds one analytics event with the home id, both batch response times and the total time,
     * marked isLocalCache false. Nothing is sent if the log plugin is absent, and any exception is
     * swallowed so reporting cannot reach the caller.
     */
    public final synchronized void reportApiTime(long homeId, long batch1time, long batch2time, long alltime) {
        try {
            IThingLogPlugin newLogInstance = PluginManager.service(IThingLogPlugin.class);
            if (newLogInstance != null) {
                HashMap<String, Object> actionMap = new HashMap<>();
                actionMap.put("owner_id", homeId);
                actionMap.put("urlResponseTime", batch1time);
                actionMap.put("batch2urlResponseTime", batch2time);
                actionMap.put("allTime", alltime);
                actionMap.put("isLocalCache", false);
                newLogInstance.event("thing_sZGJhfSJ7as7OZaqkfU4ScTx92p9wy4X", actionMap);
                L.i(TAG, "api: sendApiTimeLog :" + "batch1time:" + batch1time + ";"
                        + "batch2time:" + batch2time + "ms;" + "alltime:" + alltime + "ms");
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Links each room of the parsed HomeBean to the home in the relation cache; a null list does
     * nothing. parseHomeDataCompat calls this only when secondary data is missing.
     */
    public final void cacheRoomRelations(long homeId, List<RoomBean> rooms) {
        if (rooms != null) {
            for (RoomBean room : rooms) {
                long roomId = room.getRoomId();
                ThingHomeRelationCacheManager.getInstance().addRoomToHome(homeId, roomId);
            }
        }
    }

    @Deprecated
    public final void cacheRoomRelationsFromTree(long homeId, JSONArray roomArray) {
        if (roomArray != null) {
            for (JSONObject locationObject : roomArray.toArray(new JSONObject[]{})) {
                JSONObject roomObject = locationObject.getJSONObject("children");
                JSONArray roomList = roomObject.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
                for (JSONObject roomBean : roomList.toArray(new JSONObject[]{})) {
                    Long id = roomBean.getLong("id");
                    ThingHomeRelationCacheManager.getInstance().addRoomToHome(homeId, id);
                }
            }
        }
    }

    /**
     * Mesh entries follow the same shape: an id and a children object whose array under the GROUP
     * type code lists groups. Each group is linked to the mesh, and when the group plugin already
     * caches that group, its localId and meshId are overwritten from the JSON. Meshes with no
     * group array are skipped.
     */
    public final void cacheMeshGroupRelations(JSONArray array) {
        if (array != null) {
            IThingGroupPlugin mThingGroupManager = PluginManager.service(IThingGroupPlugin.class);
            for (JSONObject meshBean : array.toArray(new JSONObject[]{})) {
                String meshId = meshBean.getString("id");
                JSONObject childrenObject = meshBean.getJSONObject("children");
                JSONArray groupArray = childrenObject.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
                if (groupArray != null) {
                    for (JSONObject groupBean : groupArray.toArray(new JSONObject[]{})) {
                        long id = groupBean.getLong("id");
                        ThingHomeRelationCacheManager.getInstance().addGroupToMesh(meshId, id);
                        if (mThingGroupManager != null) {
                            GroupRespBean groupRespBean = mThingGroupManager.getGroupCacheInstance().getGroupRespBean(id);
                            if (groupRespBean != null) {
                                String addr = groupBean.getString("localId");
                                groupRespBean.setLocalId(addr);
                                String mesh = groupBean.getString("meshId");
                                groupRespBean.setMeshId(mesh);
                            }
                        }
                    }
                }

            }
        }
    }

    public final void clearRelations() {
        ThingHomeRelationCacheManager.getInstance().clearRelation();
    }


    /**
     * Links each device listed under the DEVICE type code in the children object to the given
     * group; a missing device array links nothing.
     */
    public final void cacheGroupDeviceRelations(Long id, JSONObject array) {
        JSONArray deviceArray = array.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (deviceArray != null) {
            for (JSONObject deviceJsonBean : deviceArray.toArray(new JSONObject[]{})) {
                String devId = deviceJsonBean.getString("id");
                int order = deviceJsonBean.getInteger("displayOrder");
                ThingHomeRelationCacheManager.getInstance().addDevToGroup(id, devId);
            }
        }
    }

    /**
     * Copies displayOrder from each device entry onto the cached DeviceRespBean with the same id.
     * Devices missing from the home plugin's cache are only logged, and nothing changes without
     * the home plugin.
     */
    public final void applyDeviceDisplayOrder(long homeId, JSONObject array) {
        JSONArray deviceArray = array.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (deviceArray != null) {
            JSONObject[] deviceJsonBeans = deviceArray.toArray(new JSONObject[]{});
            IThingHomePlugin mThingHomeManager = PluginManager.service(IThingHomePlugin.class);
            for (JSONObject deviceJsonBean : deviceJsonBeans) {
                String id = deviceJsonBean.getString("id");
                int order = deviceJsonBean.getInteger("displayOrder");
                if (mThingHomeManager != null) {
                    DeviceRespBean deviceRespBean = mThingHomeManager.getDataInstance().getDevRespBean(id);
                    if (deviceRespBean != null) {
                        deviceRespBean.setDisplayOrder(order);
                    } else {
                        LogMessages.logConcat("deviceRespBean ==null ", id, TAG);
                    }

                }
            }
        }
    }

    /**
     * Attaches the biz property from DeviceBizPropMemoryCache by device id, and the product
     * reference and standard config by product id. All three fields are overwritten with whatever
     * the lookups return, null included, and nothing changes when the device plugin is absent.
     */
    public static void fillDeviceProductInfo(DeviceRespBean deviceRespBean) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            deviceRespBean.setDeviceBizPropBean(DeviceBizPropMemoryCache.getInstance().findDevice(deviceRespBean.getDevId()));
            deviceRespBean.setProductRefBean(devicePlugin.getThingSmartDeviceInstance().getProductRefBean(deviceRespBean.getProductId()));
            deviceRespBean.setProductStandardConfig(devicePlugin.getThingSmartDeviceInstance().getStandardProductConfig(deviceRespBean.getProductId()));
        }
    }

    /**
     * Falls back to a new empty list when the device plugin is not registered.
     */
    public final List<ProductRefBean> getProductRefListLocal() {
        IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
        if (mThingDeviceManager != null) {
            return mThingDeviceManager.getThingSmartDeviceInstance().getAllProductRefListFromLocal();
        }

        return new ArrayList<>();
    }

    /**
     * Same fallback as above: an empty list when the device plugin is not registered.
     */
    public final List<ProductStandardConfig> getStandardProductConfigsLocal() {
        IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
        if (mThingDeviceManager != null) {
            return mThingDeviceManager.getThingSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }

        return new ArrayList<>();
    }

    /**
     * Delegates to DeviceBizPropMemoryCache for the given home.
     */
    public final List<DeviceBizPropBean> getDeviceBizPropListLocal(Long homeId) {
        return DeviceBizPropMemoryCache.getInstance().getBeanList(homeId);
    }

    /**
     * 拉取产品引用关系列表
     */
    @Deprecated
    public void fetchProductRefList(ArrayList<String> ids, long homeId, final IThingDataCallback<ArrayList<ProductRefBean>> resultCallback) {
        // A failure forwards the response's error code and message and caches nothing.
        remoteModel.getProductRefList(ids, homeId, new Business.ResultListener<ArrayList<ProductRefBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductRefBean> data, String s) {
                L.e(TAG, "getProductRefList onFailure: " + bizResponse.getErrorMsg());
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductRefBean> data, String s) {
                L.d(TAG, "getProductRefList onSuccess: " + data.size());
                // The caller hears of success before the list is stored in the device plugin, so
                // reading the plugin cache inside the callback can still return the previous list.
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
                // 缓存
                IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
                if (mThingDeviceManager != null) {
                    mThingDeviceManager.getThingSmartDeviceInstance().putProductRefList(data);
                }
            }
        });
    }

    /**
     * 拉取母子设备标准化扩展属性列表
     */
    @Deprecated
    public void fetchStandardProductConfigs(long homeId, final IThingDataCallback<ArrayList<ProductStandardConfig>> resultCallback) {
        remoteModel.getStandardProductConfigList(homeId, new Business.ResultListener<ArrayList<ProductStandardConfig>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> data, String s) {
                L.e(TAG, "getStandardProductConfigList onFailure: " + bizResponse);
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
                getStandardProductConfigsLocal();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> data, String s) {
                L.d(TAG, "getStandardProductConfigList onSuccess: " + data);
                // As with product references, the caller is notified before the configs are stored
                // in the device plugin.
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
                // 缓存
                IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
                if (mThingDeviceManager != null) {
                    mThingDeviceManager.getThingSmartDeviceInstance().putStandardProductConfig(data);
                }

            }
        });
    }


    /**
     * 拉取设备生命周期信息
     */
    @Deprecated
    public void fetchDeviceBizPropList(final Long homeId, final IThingResultCallback<List<DeviceBizPropBean>> resultCallback) {
        remoteModel.getDeviceBizPropList(homeId, new Business.ResultListener<ArrayList<DeviceBizPropBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> data, String s) {
                L.e(TAG, "getDeviceBizPropList onFailure: " + bizResponse.getErrorMsg());
                resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> data, String s) {
                // Here the memory cache is filled before the callback runs, and an exception
                // thrown by the callback is logged rather than escaping the listener.
                L.d(TAG, "getDeviceBizPropList onSuccess: " + data.size());
                // 缓存
                DeviceBizPropMemoryCache.getInstance().put(homeId, data);
                //回调
                try {
                    resultCallback.onSuccess(data);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }

            }
        });
    }

    /**
     * Returns the V1 entry for the home, or null. When only the older unversioned entry exists, it
     * is deleted rather than converted, so the caller sees no cache for that home.
     */
    public final String readHomeDataV1(long homeId) {
        String cacheV1 = PreferencesUtil.getString(HOME_DATA_V1_KEY + homeId);
        if (!TextUtils.isEmpty(cacheV1)) {
            return cacheV1;
        } else {
            String cacheV0 = PreferencesUtil.getString(HOME_DATA_KEY + homeId);
            if (!TextUtils.isEmpty(cacheV0)) {
                PreferencesUtil.remove(HOME_DATA_KEY + homeId);
            }
        }
        return null;
    }

    /**
     * 缓存数据
     */
    public final void saveHomeDataLocal(long homeId, ThingListDataBean dataBean) {
        // Saves without secondary data, so only the home list and the V1 entry are written; the
        // secondary step returns early on null.
        saveHomeDataLocalCompat(homeId, dataBean, null);
    }

    /**
     * Writes in a fixed order: the home list entry, the full V1 JSON, then the secondary data into
     * the plugin and memory caches. An exception at any step is printed and skips the later steps,
     * so the home list can be updated while the V1 entry is not.
     */
    public void saveHomeDataLocalCompat(long homeId, ThingListDataBean dataBean, @Nullable ThingSecondaryListDataBean secondaryListDataBean) {
        try {
            L.d(TAG, "saveLocalCache Success");
            String homeListCache = PreferencesUtil.getString(HOME_LIST_KEY);
            ArrayList<HomeResponseBean> mHomeList = new ArrayList<>();
            if (!TextUtils.isEmpty(homeListCache)) {
                List<HomeResponseBean> homeListBeans = JSON.parseArray(homeListCache, HomeResponseBean.class);
                for (HomeResponseBean bean : homeListBeans) {
                    // The entry with the same gid is removed and the new one appended, so the
                    // saved home moves to the end: [gid 1, gid 2] saving gid 1 gives [gid 2, gid
                    // 1']. The break right after remove stops the for-each before it advances over
                    // the changed list.
                    if (bean.getGid() == dataBean.getHomeResponseBean().getGid()) {
                        homeListBeans.remove(bean);
                        break;
                    }
                }
                homeListBeans.add(dataBean.getHomeResponseBean());
                // DisableCircularReferenceDetect makes fastjson write repeated objects in full
                // rather than as $ref pointers.
                String listCache = JSON.toJSONString(homeListBeans, SerializerFeature.DisableCircularReferenceDetect);
                PreferencesUtil.set(HOME_LIST_KEY, listCache);
            } else {
                mHomeList.add(dataBean.getHomeResponseBean());
                String listCache = JSON.toJSONString(mHomeList, SerializerFeature.DisableCircularReferenceDetect);
                PreferencesUtil.set(HOME_LIST_KEY, listCache);
            }
            L.d(TAG, "saveLocalCache Success 0");
            String localCacheStr = JSON.toJSONString(dataBean, SerializerFeature.DisableCircularReferenceDetect);
            // This is the entry that readHomeDataV1 and mergeDeviceAndProductList read back.
            saveHomeDataLocal(homeId, localCacheStr);
            L.d(TAG, "saveLocalCache Success 1");
            saveHomeDataToLocalCompat(homeId, secondaryListDataBean);
            L.d(TAG, "saveLocalCache Success 2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 缓存数据
     */
    public final void saveHomeDataLocal(long homeId, String data) {
        // Overwrites the V1 entry outright; unlike saveHomeDataLocalCompat, it leaves the home
        // list untouched.
        PreferencesUtil.set(HOME_DATA_V1_KEY + homeId, data);
    }

    /**
     * 保存二级列表数据到本地
     *
     * @param homeId 家庭ID
     * @param data   二级列表数据
     */
    public void saveHomeDataToLocalCompat(long homeId, @Nullable ThingSecondaryListDataBean data) {
        if (data == null) {
            L.w(TAG, "saveHomeDataToLocalCompat, ThingSecondaryListDataBean is null.");
            return;
        }
        // Product references and standard configs are passed on only when they are ArrayList
        // instances, since the plugin methods take ArrayList; any other List type is skipped. Biz
        // props are stored for the home with no type or null check.
        try {
            // product
            if (data.getProductRefBeans() instanceof ArrayList) {
                IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
                if (mThingDeviceManager != null) {
                    mThingDeviceManager.getThingSmartDeviceInstance().putProductRefList((ArrayList<ProductRefBean>) data.getProductRefBeans());
                }
            }
            // biz prop
            DeviceBizPropMemoryCache.getInstance().put(homeId, data.getDeviceBizPropBeans());
            // product standard
            if (data.getProductStandardConfigs() instanceof ArrayList) {
                IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
                if (mThingDeviceManager != null) {
                    mThingDeviceManager.getThingSmartDeviceInstance().putStandardProductConfig((ArrayList<ProductStandardConfig>) data.getProductStandardConfigs());
                }
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 解析家庭数据
     *
     * @param listDataBean  拉取的原始家庭数据
     * @param resultCallback 回调
     */
    public void parseHomeDataAsync(ThingListDataBean listDataBean, @Nullable ThingSecondaryListDataBean secondaryListDataBean, final ResultCallback<HomeBean> resultCallback) {
        // Only the creation of the task and its execute call happen inside lock. The flag tells
        // the task whether secondary data exists, and SecondaryParseCallback reports the same flag
        // to the caller.
        synchronized (lock) {
            new HomeListParseTask(listDataBean, secondaryListDataBean != null,
                    new SecondaryParseCallback(this, resultCallback, secondaryListDataBean)).execute();
        }
    }

    public final void parseHomeData(ThingListDataBean dataBean, ResultCallback<HomeBean> callback) {
        parseHomeDataCompat(dataBean, null, callback);
    }

    /**
     * Fills the caches from one server response in this order: products, shared devices, shared
     * groups, home devices, groups, Bluetooth mesh, Sig mesh and beacons, then the HomeBean, its
     * rooms and all relations, and finally display orders. The caller receives the HomeBean read
     * back from ThingHomeRelationCacheManager, not the freshly parsed instance. It is posted to
     * the main thread, and a null result, including any exception before the read-back, becomes
     * onFailure with code 1203430.
     */
    public void parseHomeDataCompat(final ThingListDataBean dataBean, @Nullable final ThingSecondaryListDataBean secondaryData, final ResultCallback<HomeBean> callback) {
        // Secondary data is only checked for presence; its content is not read in this method.
        boolean isSecondarySuccess = secondaryData != null;
        L.i(TAG, "isSecondaryRequestSuccess: " + isSecondarySuccess);

        long start = System.currentTimeMillis();
        HomeBean finalHomeBean = null;
        try {
            IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
            IThingGroupPlugin mThingGroupManager = PluginManager.service(IThingGroupPlugin.class);
            IThingBlueMeshPlugin mThingMeshPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
            IThingBlePlugin mThingBleManager = PluginManager.service(IThingBlePlugin.class);
            //缓存产品资料
            if (dataBean.getProductBeen() != null && mThingDeviceManager != null) {
                mThingDeviceManager.getThingSmartDeviceInstance().addProductList(dataBean.getProductBeen());
            }

            L.i(TAG, "parseHomeDataCompat 1: " + (System.currentTimeMillis() - start));

            //缓存分享设备
            if (dataBean.getDeviceRespShareList() != null && dataBean.getDeviceRespShareList().size() > 0) {
                if (mThingDeviceManager != null) {
                    for (DeviceRespBean deviceRespBean : dataBean.getDeviceRespShareList()) {
                        // Shared devices are flagged before being added, so the copies in the
                        // device cache carry the share flag; product info is attached only when
                        // secondary data arrived.
                        deviceRespBean.setIsShare(true);
                        if (isSecondarySuccess) {
                            L.i(TAG, "parseHomeDataCompat 2: " + (System.currentTimeMillis() - start));
                            fillDeviceProductInfo(deviceRespBean);
                            L.i(TAG, "parseHomeDataCompat 3: " + (System.currentTimeMillis() - start));
                        }
                    }
                    mThingDeviceManager.getThingSmartDeviceInstance().addDevList(dataBean.getDeviceRespShareList());
                }
            }


            L.i(TAG, "parseHomeDataCompat 4: " + (System.currentTimeMillis() - start));
            //缓存分享群组
            if (dataBean.getGroupRespShareList() != null && dataBean.getGroupRespShareList().size() > 0) {
                if (mThingGroupManager != null) {
                    for (GroupRespBean mGroupRespBean : dataBean.getGroupRespShareList()) {
                        mGroupRespBean.setShare(true);
                    }
                    mThingGroupManager.getGroupCacheInstance().addGroupList(dataBean.getGroupRespShareList());
                }
            }

            L.i(TAG, "parseHomeDataCompat 5: " + (System.currentTimeMillis() - start));
            //缓存设备
            if (dataBean.getDeviceRespBeen() != null && mThingDeviceManager != null) {
                // Without secondary data, devices enter the cache with whatever biz and product
                // fields they already hold.
                if (isSecondarySuccess) {
                    for (DeviceRespBean deviceRespBean : dataBean.getDeviceRespBeen()) {
                        fillDeviceProductInfo(deviceRespBean);
                    }
                }
                L.i(TAG, "parseHomeDataCompat 5-6 1: " + (System.currentTimeMillis() - start));
                mThingDeviceManager.getThingSmartDeviceInstance().addDevList(dataBean.getDeviceRespBeen());
                L.i(TAG, "parseHomeDataCompat 5-6 2: " + (System.currentTimeMillis() - start));
            }

            L.i(TAG, "parseHomeDataCompat 6: " + (System.currentTimeMillis() - start));
            //缓存群组
            if (dataBean.getGroupBeen() != null && mThingGroupManager != null) {
                L.i(TAG, "parseHomeDataCompat 6-7 2: " + (System.currentTimeMillis() - start));
                mThingGroupManager.getGroupCacheInstance().addGroupList(dataBean.getGroupBeen());
                L.i(TAG, "parseHomeDataCompat 6-7 3: " + (System.currentTimeMillis() - start));
            }
            L.i(TAG, "parseHomeDataCompat 7: " + (System.currentTimeMillis() - start));
            //缓存mesh设备
            if (dataBean.getMeshBeen() != null && mThingMeshPlugin != null) {
                mThingMeshPlugin.getMeshInstance().updateBuleMesh(dataBean.getMeshBeen());
            }
            L.i(TAG, "parseHomeDataCompat 8: " + (System.currentTimeMillis() - start));
            //缓存Sig mesh设备
            if (dataBean.getSigMeshBeen() != null && mThingMeshPlugin != null) {
                mThingMeshPlugin.getSigMeshInstance().updateSigMesh(dataBean.getSigMeshBeen());
            }
            L.i(TAG, "parseHomeDataCompat 9: " + (System.currentTimeMillis() - start));
            //缓存蓝牙beacons
            if (dataBean.getBeacons() != null && mThingBleManager != null) {
                mThingBleManager.getThingBeaconManager().updateBeaconMesh(dataBean.getBeacons());
            }

            L.i(TAG, "parseHomeDataCompat 10: " + (System.currentTimeMillis() - start));
            //解析家庭数据
            HomeBean homeBean = HomeBeanParser.parse(dataBean.getHomeResponseBean());
            L.i(TAG, "parseHomeDataCompat 11: " + (System.currentTimeMillis() - start));
            //缓存房间
            RoomCacheHelper.getInstance().putRooms(homeBean.getRooms());
            L.i(TAG, "parseHomeDataCompat 11-2: " + (System.currentTimeMillis() - start));
            // The parsed bean is stored here and read back at the end, after relations and orders
            // have been applied to the cache.
            ThingHomeRelationCacheManager.getInstance().putHomeBean(homeBean);

            L.i(TAG, "parseHomeDataCompat 12: " + (System.currentTimeMillis() - start));
            cacheRelations(homeBean.getHomeId(), dataBean);
            L.i(TAG, "parseHomeDataCompat 13: " + (System.currentTimeMillis() - start));
            // Without secondary data, rooms are linked to the home from the HomeBean itself.
            if (!isSecondarySuccess) {
                cacheRoomRelations(homeBean.getHomeId(), homeBean.getRooms());
            }

            L.i(TAG, "parseHomeDataCompat 14: " + (System.currentTimeMillis() - start));
            // Relation JSON errors are caught on their own, so device sorting and the read-back
            // still run.
            if (!TextUtils.isEmpty(dataBean.getRelation())) {
                try {
                    applyRelationJson(dataBean.getRelation(), homeBean.getHomeId(), dataBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            try {
                L.d(TAG, "homeBean parseSortList ");
                L.i(TAG, "parseHomeDataCompat 15: " + (System.currentTimeMillis() - start));
                applyDeviceSort(dataBean);

                L.i(TAG, "parseHomeDataCompat 16: " + (System.currentTimeMillis() - start));
                // If the cache manager has no bean for this home id, finalHomeBean stays null and
                // the failure path below is taken.
                HomeBean homeBean1 = ThingHomeRelationCacheManager.getInstance().getHomeBean(homeBean.getHomeId());
                finalHomeBean = homeBean1;
                L.d(TAG, "homeBean1 getHomeBean");
                L.i(TAG, "parseHomeDataCompat 17: " + (System.currentTimeMillis() - start));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HomeBean finalHomeBean1 = finalHomeBean;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // isSecondarySuccess was fixed at the start, so it reflects whether secondary data
                // was passed in, not whether the later steps succeeded.
                if (finalHomeBean1 != null) {
                    L.d(TAG, "finalHomeBean getDeviceList: " );
                    notifyCallback(callback, finalHomeBean1, isSecondarySuccess);
                } else {
                    if (callback != null) {
                        callback.onFailure("1203430", "get home failure");
                    }
                }
            }
        });
    }

    /**
     * Refreshes only ordering and relation data for a home that has already been parsed. The new
     * sort list replaces the one on oldBean, sort orders and relation JSON are applied again to
     * the caches, and the listener is told through a delayed main-thread message.
     */
    public void refreshHomeRelation(final long homeId, final ThingListDataBean oldBean, final IThingHomeRelationUpdateListener relationUpdateListener) {
        remoteModel.getRelationList(homeId, new ResultCallback<ThingRelationListDataBean>() {
            @Override
            public void onSuccess(ThingRelationListDataBean data) {
                oldBean.setDeviceSortResponseBeans(data.getDeviceSortResponseBeanList());
                applyDeviceSort(oldBean);
                if (!TextUtils.isEmpty(data.getRelation())) {
                    try {
                        applyRelationJson(data.getRelation(), homeId, oldBean);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                L.e("homeCacheModel", "update data");
                if (relationUpdateListener != null) {
                    // The listener is notified 500 ms later through a message with what 0.
                    // onDestroy removes such messages, so a model destroyed within that window
                    // never notifies.
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(0, relationUpdateListener), 500);
                }

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // A failed refresh only logs, and the listener is not called.
                L.e("homeCacheModel", "update data");
            }
        });
    }

    /**
     * Applies each sort entry to the group or device cache by bizType; other types are ignored. A
     * missing plugin skips both the order update and the room link for that type.
     */
    public final void applyDeviceSort(ThingListDataBean oldBean) {
        List<DeviceSortResponseBean> list = oldBean.getDeviceSortResponseBeans();
        if (list != null) {
            IThingHomePlugin mThingHomeManager = PluginManager.service(IThingHomePlugin.class);
            IThingGroupPlugin mThingGroupManager = PluginManager.service(IThingGroupPlugin.class);
            for (DeviceSortResponseBean bean : list) {
                if (mThingGroupManager != null && bean.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                    GroupRespBean groupRespBean = mThingGroupManager.getGroupCacheInstance().getGroupRespBean(Long.valueOf(bean.getBizId()));
                    if (groupRespBean != null) {
                        groupRespBean.setHomeDisplayOrder(bean.getHomeDisplayOrder());
                        groupRespBean.setDisplayOrder(bean.getDisplayOrder());
                    }
                    // Entries whose roomId ends with -1 are not linked to any room. Otherwise the
                    // roomId string is parsed as a long, so "204" links the group to room 204.
                    if (!(bean.getRoomId().endsWith("-1"))) {
                        ThingHomeRelationCacheManager.getInstance().addGroupToRoom(Long.valueOf(bean.getRoomId()), Long.valueOf(bean.getBizId()));
                    }
                } else if (mThingHomeManager != null && bean.getBizType() == BizParentTypeEnum.DEVICE.getType()) {
                    DeviceRespBean deviceRespBean = mThingHomeManager.getDataInstance().getDevRespBean(bean.getBizId());
                    if (deviceRespBean != null) {
                        deviceRespBean.setHomeDisplayOrder(bean.getHomeDisplayOrder());
                        deviceRespBean.setDisplayOrder(bean.getDisplayOrder());
                    }
                    // Same room rule as for groups above, keyed by the device's bizId string.
                    if (!(bean.getRoomId().endsWith("-1"))) {
                        ThingHomeRelationCacheManager.getInstance().addDevToRoom(Long.valueOf(bean.getRoomId()), bean.getBizId());
                    }
                }
            }

        }
    }

    /**
     * Expects a JSON object keyed by biz type codes. The LOCATION array feeds room links, the MESH
     * array feeds mesh-group links, the ROOM array carries groups and devices per room, and the
     * GROUP array carries each group's devices. A missing key skips its step through the null
     * checks.
     */
    public final void applyRelationJson(String relationStr, long homeId, ThingListDataBean oldBean) {
        IThingGroupPlugin mThingGroupManager = PluginManager.service(IThingGroupPlugin.class);
        JSONObject jsonObject = JSON.parseObject(relationStr);

        JSONArray locations = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.LOCATION.getType()));
        cacheRoomRelationsFromTree(homeId, locations);

        JSONArray meshsIds = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.MESH.getType()));
        cacheMeshGroupRelations(meshsIds);


        JSONArray rooms = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
        if (rooms != null) {
            for (JSONObject roomBean : rooms.toArray(new JSONObject[]{})) {
                //缓存设备群组数据
                Long roomId = roomBean.getLong("id");
                if (roomId != null) {
                    JSONObject deviceObject = roomBean.getJSONObject("children");
                    JSONArray groupArray = deviceObject.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
                    // Group localIds inside rooms are updated only when the response also listed
                    // groups; room-to-group links come from applyDeviceSort, not from this method.
                    if (groupArray != null && oldBean.getGroupBeen() != null) {
                        //这里缓存房间群组addr
                        for (JSONObject groupJson : groupArray.toArray(new JSONObject[]{})) {
                            Long groupId = groupJson.getLong("id");
                            if (mThingGroupManager != null) {
                                GroupRespBean groupRespBean = mThingGroupManager.getGroupCacheInstance().getGroupRespBean(groupId);
                                if (groupRespBean != null && groupJson.getString("localId") != null) {
                                    String addr = groupJson.getString("localId");
                                    groupRespBean.setLocalId(addr);
                                }

                            }
                        }
                    }
                    // The room's children object also lists devices, whose displayOrder is copied
                    // onto the cached device beans.
                    applyDeviceDisplayOrder(roomId, deviceObject);
                }

            }
        }

        JSONArray groups = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
        if (groups != null) {
            for (JSONObject groupBean : groups.toArray(new JSONObject[]{})) {
                //缓存设备群组数据
                Long groupId = groupBean.getLong("id");
                if (groupId != null) {
                    JSONObject deviceObject = groupBean.getJSONObject("children");
                    // Each group is linked to the home even without the group plugin, but its
                    // device links are built only when the plugin exists.
                    ThingHomeRelationCacheManager.getInstance().addGroupToHome(homeId, groupId);
                    if (mThingGroupManager != null) {
                        GroupRespBean groupRespBean = mThingGroupManager.getGroupCacheInstance().getGroupRespBean(groupId);
                        if (groupRespBean != null && groupBean.getString("localId") != null) {
                            String addr = groupBean.getString("localId");
                            groupRespBean.setLocalId(addr);
                        }
                        cacheGroupDeviceRelations(groupId, deviceObject);
                    }
                }

            }
        }

    }

    /**
     * 缓存家庭下 mesh、设备、群组及分享关系
     */
    public final void cacheRelations(long homeId, ThingListDataBean data) {
        long start = System.currentTimeMillis();
        // Bluetooth and Sig meshes are linked to the home by mesh id; null or empty lists are
        // skipped.
        if (data.getMeshBeen() != null && data.getMeshBeen().size() > 0) {
            for (BlueMeshBean meshBean : data.getMeshBeen()) {
                ThingHomeRelationCacheManager.getInstance().addMeshToHome(homeId, meshBean.getMeshId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 1: " + (System.currentTimeMillis() - start));
        if (data.getSigMeshBeen() != null && data.getSigMeshBeen().size() > 0) {
            for (BlueMeshBean meshBean : data.getSigMeshBeen()) {
                ThingHomeRelationCacheManager.getInstance().addMeshToHome(homeId, meshBean.getMeshId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 2: " + (System.currentTimeMillis() - start));
        IThingHomePlugin mThingHomeManager = PluginManager.service(IThingHomePlugin.class);
        if (data.getDeviceRespBeen() != null && data.getDeviceRespBeen().size() > 0) {
            for (DeviceRespBean devResp : data.getDeviceRespBeen()) {
                ThingHomeRelationCacheManager.getInstance().addDevToHome(homeId, devResp.getDevId());
                //设备和mesh网关的关系
                if (!TextUtils.isEmpty(devResp.getMeshId())) {
                    // A device with a meshId is linked to that mesh. If the meshId is itself a
                    // cached device with its own meshId, the device is also linked to that outer
                    // mesh: device D with meshId G, where G has meshId M, ends up under both G and
                    // M.
                    ThingHomeRelationCacheManager.getInstance().addDevToMesh(devResp.getMeshId(), devResp.getDevId());
                    if (mThingHomeManager != null) {
                        DeviceRespBean gwDevBean = mThingHomeManager.getDataInstance().getDevRespBean(devResp.getMeshId());
                        if (gwDevBean != null && !TextUtils.isEmpty(gwDevBean.getMeshId())) {
                            ThingHomeRelationCacheManager.getInstance().addDevToMesh(gwDevBean.getMeshId(), devResp.getDevId());
                        }
                    }
                }
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 3: " + (System.currentTimeMillis() - start));

        // 重置分享关系
        ThingHomeRelationCacheManager.getInstance().resetShareNode();
        // The share links were reset just above and are rebuilt only from this response's shared
        // devices and groups.
        if (data.getDeviceRespShareList() != null && data.getDeviceRespShareList().size() > 0) {
            for (DeviceRespBean dev : data.getDeviceRespShareList()) {
                ThingHomeRelationCacheManager.getInstance().addShareDevToPersonal(dev.getDevId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 4: " + (System.currentTimeMillis() - start));
        if (data.getGroupRespShareList() != null && data.getGroupRespShareList().size() > 0) {
            for (GroupRespBean group : data.getGroupRespShareList()) {
                ThingHomeRelationCacheManager.getInstance().addShareGroupToPersonal(group.getId());
            }
        }

        L.i(TAG, "parseDevAndGroupRelation 5: " + (System.currentTimeMillis() - start));
        // Home groups are linked last; shared groups are linked to the personal share node only,
        // not to the home.
        if (data.getGroupBeen() != null && data.getGroupBeen().size() > 0) {
            for (GroupRespBean group : data.getGroupBeen()) {
                ThingHomeRelationCacheManager.getInstance().addGroupToHome(homeId, group.getId());
            }
        }
    }

    /**
     * Lighter path for a device-list refresh: it caches products and devices, applies sort orders
     * again and posts true with the secondary flag. Unlike parseHomeDataCompat, it attaches
     * product info to every device whatever the secondary result, and rebuilds no relations beyond
     * the sort-based room links. A null dataBean posts failure code 10011.
     */
    public void notifyHomeDataParsed(ThingListDataBean dataBean, @Nullable ThingSecondaryListDataBean secondaryData, ResultCallback<Boolean> resultCallback) {
        boolean isSecondarySuccess = secondaryData != null;
        AiStreamLogger.logBoolean("isSecondaryRequestSuccess: ", TAG, isSecondarySuccess);

        if (dataBean != null) {
            //缓存设备数据
            IThingDevicePlugin mThingDeviceManager = PluginManager.service(IThingDevicePlugin.class);
            if (dataBean.getProductBeen() != null && mThingDeviceManager != null) {
                mThingDeviceManager.getThingSmartDeviceInstance().addProductList(dataBean.getProductBeen());
            }
            if (dataBean.getDeviceRespBeen() != null && mThingDeviceManager != null) {
                for (DeviceRespBean deviceRespBean : dataBean.getDeviceRespBeen()) {
                    fillDeviceProductInfo(deviceRespBean);
                }
                mThingDeviceManager.getThingSmartDeviceInstance().addDevList(dataBean.getDeviceRespBeen());
            }
            applyDeviceSort(dataBean);
            mainHandler.post(()->notifyBoolResult(resultCallback, isSecondarySuccess));
        } else {
            mainHandler.post(() -> reportDataError(resultCallback));
        }
    }

    /**
     * The data value is always true; only the flag tells the caller whether secondary data
     * arrived.
     */
    private void notifyBoolResult(ResultCallback<Boolean> resultCallback, boolean isAllSuccess) {
        notifyCallback(resultCallback, true, isAllSuccess);
    }

    public void reFreshHomeDeviceList(long homeId, ResultCallback<Boolean> callback) {
        DeviceListRequest deviceListRequest = new DeviceListRequest(remoteModel, homeId);
        DeviceSecondaryListRequest secondaryListRequest = new DeviceSecondaryListRequest(remoteModel, homeId);
        // The latch is created with a count of 2, matching the device list and secondary list
        // tasks added to the builder.
        HomeDeviceListComposeRequest composeRequest = new HomeDeviceListComposeRequest.Builder(new CountDownLatch(2))
                .add(deviceListRequest)
                .add(secondaryListRequest)
                .build(homeId);
        composeRequest.setDeviceBizPropLoader(this);
        composeRequest.setCallback(new BooleanResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, boolean isSecondarySuccess) {
                AiStreamLogger.logBoolean("reFreshHomeDeviceListCompose#onSuccess, isSecondarySuccess: ", TAG, isSecondarySuccess);
                notifyCallback(callback, data, isSecondarySuccess);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                AiStreamLogger.logPair("reFreshHomeDeviceListCompose#onFailure, errCode: ", errorCode, ", errMsg: ", errorMsg, TAG);
                if (callback == null) return;
                callback.onFailure(errorCode, errorMsg);
            }
        });
        // The compose request runs on the shared executor; its outcome arrives only through the
        // callback set above.
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(composeRequest);
    }

    /**
     * A null bean counts as not missing, so mergeDeviceAndProductList skips it; otherwise any one
     * of the three product-related fields being null counts as missing.
     */
    public static boolean isDeviceInfoMissing(DeviceRespBean deviceRespBean) {
        // 判空
        if (deviceRespBean == null) return false;
        return deviceRespBean.getDeviceBizPropBean() == null
                || deviceRespBean.getProductRefBean() == null
                || deviceRespBean.getProductStandardConfig() == null;
    }

    /**
     * Code 10011 is the failure reported for a null home response.
     */
    public static void reportDataError(ResultCallback callback) {
        if (callback != null) {
            callback.onFailure("10011", "data is error");
        }
    }

    /**
     * synchronized covers only the submission; the load itself runs later on the executor's single
     * thread and reports through the callback.
     */
    public synchronized void getHomeDataFromLocal(long homeId, ResultCallback<HomeBean> callback) {
        L.d(TAG, "getHomeDataFromLocal ");
        ThingExecutor.getInstance().executeSingleThread(()->loadHomeDetailFromLocal(homeId, callback));
    }

    public HomeCacheModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        // Drops pending relation-update messages with what 0 before the network model is released.
        mainHandler.removeMessages(0);
        remoteModel.onDestroy();
    }

    /**
     * Replaces one device and one product in the per-home device list and product list entries,
     * under lock on the executor. The old entry with the same id is removed, along with the
     * device's biz props in memory, and the new one is appended, so it moves to the end. A list
     * that is not already stored is left unwritten.
     */
    public void updateDeviceAndProductCache(final long homeId, final DeviceRespBean bean, final ProductBean productBean) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        String cacheStr = PreferencesUtil.getString("s_home_data_devlist" + homeId, "");
                        if (!TextUtils.isEmpty(cacheStr)) {
                            List<DeviceRespBean> list = JSON.parseArray(cacheStr, DeviceRespBean.class);
                            for (Iterator<DeviceRespBean> it = list.iterator(); it.hasNext(); ) {
                                DeviceRespBean respBean = it.next();
                                if (TextUtils.equals(respBean.getDevId(), bean.getDevId())) {
                                    L.d(TAG, "delete device cache form local: " + bean.getDevId());
                                    it.remove();
                                    L.d(TAG, "delete device biz prop cache form local: " + bean.getDevId());
                                    DeviceBizPropMemoryCache.getInstance().removeDevice(homeId, bean.getDevId());
                                    break;
                                }
                            }
                            // The new bean is appended even when no match was found, so an unknown
                            // device is added to the stored list.
                            list.add(bean);
                            PreferencesUtil.set("s_home_data_devlist" + homeId, JSON.toJSONString(list, SerializerFeature.DisableCircularReferenceDetect));
                        }

                        // The product list follows the same remove-and-append rule, keyed on
                        // product id.
                        String cacheStrProduct = PreferencesUtil.getString("s_home_data_product_list" + homeId, "");
                        if (!TextUtils.isEmpty(cacheStrProduct)) {
                            List<ProductBean> list = JSON.parseArray(cacheStrProduct, ProductBean.class);
                            for (Iterator<ProductBean> it = list.iterator(); it.hasNext(); ) {
                                ProductBean productBean1 = it.next();
                                if (TextUtils.equals(productBean1.getId(), productBean.getId())) {
                                    L.d(TAG, "delete Product cache form local: " + productBean.getId());
                                    it.remove();
                                    break;
                                }
                            }
                            list.add(productBean);
                            PreferencesUtil.set("s_home_data_product_list" + homeId, JSON.toJSONString(list, SerializerFeature.DisableCircularReferenceDetect));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges fresh devices and products into the V1 cached response and saves it through
     * saveHomeDataLocal, which also rewrites the home list entry. For example, cached devices [a,
     * b] with incoming [b', c] become [a, b', c]. Nothing happens when no V1 entry exists.
     */
    public void mergeDeviceAndProductList(final long homeId, final List<DeviceRespBean> deviceRespBeanList, final List<ProductBean> productBeanList) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                String cache = readHomeDataV1(homeId);
                if (!TextUtils.isEmpty(cache)) {
                    if (L.getLogStatus()) {
                        AiStreamLogger.logConcat("cache data: ", cache, TAG);
                    }
                    ThingListDataBean homeBean = JSON.parseObject(cache, ThingListDataBean.class);
                    List<DeviceRespBean> removeList = null;
                    for (DeviceRespBean deviceRespBean : deviceRespBeanList) {
                        boolean isDeviceList = false;
                        for (DeviceRespBean itemDev : homeBean.getDeviceRespBeen()) {

                            if (TextUtils.equals(itemDev.getDevId(), deviceRespBean.getDevId())) {
                                isDeviceList = true;
                                if (removeList == null) {
                                    removeList = new ArrayList<>();
                                }
                                removeList.add(itemDev);
                            }

                        }
                        // Product info is filled only for devices that replace a cached one and
                        // lack some of it; devices new to the cache are appended as given.
                        if (isDeviceList && isDeviceInfoMissing(deviceRespBean)) {
                            fillDeviceProductInfo(deviceRespBean);
                        }
                    }
                    if (removeList != null) {
                        // Every cached entry matching an incoming id was collected, so all
                        // duplicates are removed, not only the first.
                        homeBean.getDeviceRespBeen().removeAll(removeList);
                    }
                    homeBean.getDeviceRespBeen().addAll(deviceRespBeanList);

                    List<ProductBean> removeProductList = null;
                    for (ProductBean mProductBean : productBeanList) {

                        for (ProductBean mItemProductBean : homeBean.getProductBeen()) {
                            if (TextUtils.equals(mItemProductBean.getId(), mProductBean.getId())) {
                                if (removeProductList == null) {
                                    removeProductList = new ArrayList<>();
                                }
                                removeProductList.add(mItemProductBean);
                            }
                        }
                    }

                    if (removeProductList != null) {
                        homeBean.getProductBeen().removeAll(removeProductList);
                    }
                    homeBean.getProductBeen().addAll(productBeanList);

                    // This overload serialises the merged bean and also moves the home to the end
                    // of the stored home list.
                    saveHomeDataLocal(homeId, homeBean);
                }

            }
        });
    }


    /**
     * Removes the first stored device with the given id and drops its biz props from memory.
     */
    public void removeDeviceCache(final long homeId, final String devId) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        String cacheStr = PreferencesUtil.getString("s_home_data_devlist" + homeId, "");
                        if (!TextUtils.isEmpty(cacheStr)) {
                            List<DeviceRespBean> list = JSON.parseArray(cacheStr, DeviceRespBean.class);
                            for (Iterator<DeviceRespBean> it = list.iterator(); it.hasNext(); ) {
                                DeviceRespBean respBean = it.next();
                                if (TextUtils.equals(respBean.getDevId(), devId)) {
                                    L.d(TAG, "delete device cache form local: " + devId);
                                    it.remove();
                                    L.d(TAG, "delete device biz prop cache form local: " + devId);
                                    DeviceBizPropMemoryCache.getInstance().removeDevice(homeId, devId);
                                    break;
                                }
                            }

                            // The list is written back even when no device matched, re-serialising
                            // it unchanged.
                            PreferencesUtil.set("s_home_data_devlist" + homeId, JSON.toJSONString(list, SerializerFeature.DisableCircularReferenceDetect));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.d(TAG, "delete device err: ");
                }
            }
        });
    }



}
