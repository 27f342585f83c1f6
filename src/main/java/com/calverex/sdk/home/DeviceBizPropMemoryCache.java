/*
 * Keeps device business property beans in memory per home, in two parallel structures: a
 * copy-on-write list of the beans as given to put, and a map from devId to bean. put replaces both
 * structures for a home at once. Lookups that name a home go through the map. findDevice,
 * updateOtaStatus and removeDevice without a home walk the per-home lists and stop at the first
 * home that matches. Removals and OTA updates touch both structures so they stay aligned. One
 * shared instance is created lazily by getInstance with double-checked locking.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory cache for device business property beans, organized by home ID.
 * Maintains both a list index and a devId-keyed map index for fast lookups.
 */
@Deprecated
public class DeviceBizPropMemoryCache {

    private static final String TAG = "ThingDeviceBizPropMemoryCache";

    /**
     * Volatile is what lets the unlocked first check in getInstance see a fully constructed
     * instance published by another thread.
     */
    private static volatile DeviceBizPropMemoryCache instance;

    /**
     * Per home, devId to bean; holds only beans whose devId is non-null and non-empty, so it can
     * be smaller than the matching list.
     */
    private final ConcurrentHashMap<Long, Map<String, DeviceBizPropBean>> devIdIndexByHome
            = new ConcurrentHashMap<>();

    /**
     * Per home, a copy of the list passed to put, including any null or empty-id entries that the
     * map skips; the beans are the same references held by the map.
     */
    private final ConcurrentHashMap<Long, List<DeviceBizPropBean>> beanListsByHome
            = new ConcurrentHashMap<>();

    public static DeviceBizPropMemoryCache getInstance() {
        if (null == instance) {
            synchronized (DeviceBizPropMemoryCache.class) {
                if (null == instance) {
                    instance = new DeviceBizPropMemoryCache();
                }
            }
        }

        return instance;
    }

    /**
     * A null homeId or a null or empty list is only logged and leaves any existing entry for that
     * home untouched, so put cannot empty a home; clearHome does that.
     */
    public void put(Long homeId, List<DeviceBizPropBean> beans) {
        if (null != homeId && null != beans && !beans.isEmpty()) {
            // With duplicate devIds the later bean in list order wins in the map while the list
            // keeps both, e.g. [A(d1), B(d1)] gives map {d1: B} and list [A, B].
            ConcurrentHashMap<String, DeviceBizPropBean> devIdMap = new ConcurrentHashMap<>();
            beans.forEach(bean -> {
                if (null != bean && !TextUtils.isEmpty(bean.getDevId())) {
                    devIdMap.put(bean.getDevId(), bean);
                } else {
                    L.e(TAG, "illegal deviceBizPropBean.");
                }
            });
            // Copy-on-write lets the find and update loops iterate while removeDevice removes from
            // the same list on another thread without a ConcurrentModificationException, and
            // copying detaches the cache from the caller's list.
            beanListsByHome.put(homeId, new CopyOnWriteArrayList<>(beans));
            // The previous map returned by put decides whether this is logged as an update or a
            // new home.
            if (null != devIdIndexByHome.put(homeId, devIdMap)) {
                L.i(TAG, "put -> UPDATE.");
            } else {
                L.i(TAG, "put -> NEW.");
            }
        } else {
            L.d(TAG, String.format(Locale.ENGLISH, "illegalParams, homeId: %s," +
                    " beans == null || beans.isEmpty(): %s", homeId, (null == beans || beans.isEmpty())));
        }

    }

    /**
     * Returns the live map, not a copy, so changes made through it change the cache.
     */
    @Nullable
    public Map<String, DeviceBizPropBean> getDevIdIndex(Long homeId) {
        if (homeId == null) {
            return null;
        }
        return devIdIndexByHome.get(homeId);
    }

    /**
     * With a null homeId every home is searched and only the first home containing the devId is
     * changed; with a homeId only that home is searched. In either case only the first matching
     * list entry is removed.
     */
    public void removeDevice(Long homeId, String devId) {
        if (null == devId) {
            L.w(TAG, "illegal params devId.");
            return;
        }

        if (null == homeId) {
            // find in all
            for (Map.Entry<Long, List<DeviceBizPropBean>> entry : beanListsByHome.entrySet()) {
                List<DeviceBizPropBean> beans = entry.getValue();
                DeviceBizPropBean found = findInList(devId, beans);
                if (null != found) {
                    L.d(TAG, String.format(Locale.ENGLISH, "found deviceBizPropBean{devId=%s} " +
                            "in homeId: %d)", found.getDevId(), entry.getKey()));
                    // remove from list
                    beans.remove(found);
                    // remove from map
                    Map<String, DeviceBizPropBean> deviceMap = devIdIndexByHome.get(entry.getKey());
                    if (null != deviceMap) {
                        deviceMap.remove(found.getDevId());
                    }
                    break;
                }
            }
        } else {
            List<DeviceBizPropBean> beans = beanListsByHome.get(homeId);
            if (null != beans) {
                DeviceBizPropBean found = findInList(devId, beans);
                if (null != found) {
                    L.d(TAG, "found deviceBizPropBean{devId=" + found.getDevId() + "} in " +
                            "homeId: " + homeId + ")");
                    // remove from list
                    beans.remove(found);
                    // remove from map
                    Map<String, DeviceBizPropBean> deviceMap = devIdIndexByHome.get(homeId);
                    if (null != deviceMap) {
                        deviceMap.remove(found.getDevId());
                    }
                }
            }
        }
    }

    /**
     * Answered from the map alone; null for a null homeId, an unknown home, or a null or empty
     * devId.
     */
    @Nullable
    public DeviceBizPropBean getDevice(Long homeId, String devId) {
        Map<String, DeviceBizPropBean> deviceList = getDevIdIndex(homeId);
        if (null == deviceList || TextUtils.isEmpty(devId)) {
            return null;
        }
        return deviceList.get(devId);
    }

    /**
     * Scans the lists of all homes; when the same devId exists under several homes, which one is
     * returned follows the ConcurrentHashMap iteration order.
     */
    @Nullable
    public DeviceBizPropBean findDevice(String devId) {
        if (null == devId) {
            L.w(TAG, "illegal params devId.");
            return null;
        }

        DeviceBizPropBean target = null;

        // traverse list
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : beanListsByHome.entrySet()) {
            List<DeviceBizPropBean> beans = entry.getValue();
            target = findInList(devId, beans);
            if (null != target) {
                L.d(TAG, String.format(Locale.ENGLISH, "found deviceBizPropBean{devId=%s} in " +
                        "homeId: %d)", target.getDevId(), entry.getKey()));
                break;
            }
        }

        return target;
    }

    /**
     * Stops after the first home in which at least one bean was updated; other homes holding the
     * same devId keep their old status.
     */
    public void updateOtaStatus(String devId, int otaStatus) {
        if (null == devId) {
            L.w(TAG, "illegal params devId.");
            return;
        }

        // traverse list
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : beanListsByHome.entrySet()) {
            if (updateOtaStatusInList(devId, otaStatus, entry.getKey(), entry.getValue())) {
                break;
            }
        }
    }

    /**
     * Linear scan that skips null items and returns the first bean whose devId equals the
     * argument, or null.
     */
    private DeviceBizPropBean findInList(String devId, List<DeviceBizPropBean> deviceBizPropBeans) {
        if (null != devId && null != deviceBizPropBeans) {
            for (DeviceBizPropBean item : deviceBizPropBeans) {
                if (null != item && devId.equals(item.getDevId())) {
                    L.i(TAG, "find devId: " + devId + ", with bean: " + item);
                    return item;
                }
            }
        } else {
           L.w(TAG, "illegal params devId or deviceBizPropBeans.");
        }
        return null;
    }

    /**
     * Sets the status on every bean in this home's list with the devId, not only the first, then
     * on the map's bean. When list and map hold the same instance, as put arranges, the second
     * write repeats the same value.
     */
    private boolean updateOtaStatusInList(String devId, int otaStatus, Long homeId, List<DeviceBizPropBean> beans) {
        boolean updated = false;
        if (null != devId && null != homeId && null != beans) {
            L.d(TAG, "findBeanAndUpdate, traverse homeId: " + homeId);
            for (DeviceBizPropBean item : beans) {
                if (null != item && devId.equals(item.getDevId())) {
                    L.i(TAG, "find devId: " + devId + ", with bean: " + item);
                    item.setOtaUpgradeStatus(otaStatus);
                    // update in map
                    Map<String, DeviceBizPropBean> deviceList = devIdIndexByHome.get(homeId);
                    if (null != deviceList) {
                        DeviceBizPropBean currentBean = deviceList.get(devId);
                        if (null != currentBean) {
                            currentBean.setOtaUpgradeStatus(otaStatus);
                        }
                    }
                    L.d(TAG, "updated devId: " + devId + " with new ota status: " + otaStatus + " successfully");
                    updated = true;
                }
            }
        } else {
            L.w(TAG, "illegal params devId or homeId or deviceBizPropBeans.");
        }
        return updated;
    }

    /**
     * Removes both structures for the home; a null homeId does nothing.
     */
    public void clearHome(Long homeId) {
        if (null != homeId) {
            // clear from beanLists by home
            beanListsByHome.remove(homeId);
            // clear from idIndexByHome
            devIdIndexByHome.remove(homeId);
        }
    }

    public void clear() {
        beanListsByHome.clear();
        devIdIndexByHome.clear();
    }

    /**
     * Returns the live copy-on-write list, or null for a null or unknown homeId.
     */
    @Nullable
    public List<DeviceBizPropBean> getBeanList(Long homeId) {
        if (null == homeId) {
            return null;
        }
        return beanListsByHome.get(homeId);
    }
}
