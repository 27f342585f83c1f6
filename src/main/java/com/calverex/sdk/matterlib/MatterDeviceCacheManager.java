/*
 * Process-wide cache of Matter device beans, keyed by device id, with a second index that maps a
 * "fabricId_nodeId" string to the device id. Adding a device writes to both maps. Removing by
 * fabric and node clears the index entry and then the bean. Removing by device id clears the bean
 * and then the index entry, but only if that entry still points at the same id. Most lookups
 * return null or false at once when the bean map is empty. The class also reads the device
 * plugin's list cache and hands connection teardown to ThingMatterDeviceConnectManager.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * matter device cache manager
 */
public class MatterDeviceCacheManager implements IThingMatterDeviceCacheManager {
    public static final String TAG = "thing_matter _ThingMatterDeviceCacheManager";
    /**
     * Joins fabric and node ids into one index key; for example, fabric 5 and node 12 give "5_12".
     */
    public static final String KEY_SEPARATOR = "_";
    /**
     * ConcurrentHashMap rejects null keys and values, so every bean stored here must have a
     * non-null device id.
     */
    public final Map<String, ThingMatterDeviceBean> beansByDevId = new ConcurrentHashMap<>();
    /**
     * Secondary index from "fabricId_nodeId" to device id; it points into beansByDevId and holds
     * no beans itself.
     */
    public final Map<String, String> devIdByFabricNode = new ConcurrentHashMap<>();

    /**
     * The holder class is initialized on the first call, and the JVM's class initialization makes
     * that single instance thread-safe.
     */
    public static MatterDeviceCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * get matter device bean
     *
     * @param fabricId fabricId
     * @param nodeId   nodeId
     * @return ThingMatterDeviceBean
     */
    @Nullable
    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId) {
        if (beansByDevId.isEmpty()) {
            return null;
        }
        // The lookup goes through the index first; a bean whose index entry is missing cannot be
        // found by fabric and node.
        final String devId = devIdByFabricNode.get(fabricId + KEY_SEPARATOR + nodeId);
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        return beansByDevId.get(devId);
    }

    @Override
    public boolean remove(long fabricId, long nodeId) {
        if (beansByDevId.isEmpty()) {
            return false;
        }
        // The index entry is removed before the bean, so if the bean map has no matching bean the
        // index entry is still gone and false is returned.
        final String devId = devIdByFabricNode.remove(fabricId + KEY_SEPARATOR + nodeId);
        if (TextUtils.isEmpty(devId)) {
            return false;
        }
        return beansByDevId.remove(devId) != null;
    }

    /**
     * Get deviceBean from plugin.
     *
     * @param devId device id
     * @return DeviceBean
     */
    @Nullable
    public DeviceBean getDeviceBeanFromPlugin(String devId) {
        // Reads the device plugin's general device-list cache, not this class's Matter maps; it
        // returns null if the plugin or its cache is missing.
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        IThingDevListCacheManager cache = plugin.getDevListCacheManager();
        if (cache == null) {
            return null;
        }
        return cache.getDev(devId);
    }

    /**
     * get matter device bean
     *
     * @param devId device id
     * @return ThingMatterDeviceBean
     */
    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(String devId) {
        if (beansByDevId.isEmpty()) {
            return null;
        }
        // Checked after the empty-map test, so an empty map returns null even for a valid id.
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        return beansByDevId.get(devId);
    }

    @Override
    public boolean remove(String devId) {
        if (beansByDevId.isEmpty()) {
            return false;
        }
        if (TextUtils.isEmpty(devId)) {
            return false;
        }
        // The removed bean supplies the fabric and node ids needed to rebuild its index key.
        ThingMatterDeviceBean remove = beansByDevId.remove(devId);
        if (remove != null) {
            final String key = remove.getFabricId() + KEY_SEPARATOR + remove.getNodeId();
            // The two-argument remove deletes the entry only if it still maps to this devId, so
            // another device that has since taken the same fabric and node key keeps its mapping.
            devIdByFabricNode.remove(key, devId);
        }
        return remove != null;
    }

    @Override
    public synchronized void addMatterDevice(ThingMatterDeviceBean matterDeviceBean) {
        if (matterDeviceBean == null || TextUtils.isEmpty(matterDeviceBean.getDevId())) {
            L.e(TAG, "matterDeviceBean is empty or deviceId is null.");
            return;
        }

        beansByDevId.put(matterDeviceBean.getDevId(), matterDeviceBean);
        // If the fabric and node key already exists, it is overwritten to point at this device id.
        devIdByFabricNode.put(matterDeviceBean.getFabricId() + KEY_SEPARATOR + matterDeviceBean.getNodeId(),
                matterDeviceBean.getDevId());
    }

    @Override
    public void addMatterDevices(List<ThingMatterDeviceBean> matterDeviceBeanList) {
        // Not synchronized and does no validation: a null list or a null device id makes
        // ConcurrentHashMap or the loop throw, and beans already added stay in the cache.
        for (ThingMatterDeviceBean bean : matterDeviceBeanList) {
            beansByDevId.put(bean.getDevId(), bean);
            devIdByFabricNode.put(bean.getFabricId() + KEY_SEPARATOR + bean.getNodeId(),
                    bean.getDevId());
        }
    }

    /**
     * Get device id.
     *
     * @param fabricId fabricId
     * @param nodeId   nodeId
     * @return devId
     */
    @Override
    public String getDevId(long fabricId, long nodeId) {
        // Unlike the other lookups this skips the empty-map check, and returns null for an unknown
        // pair.
        return devIdByFabricNode.get(fabricId + KEY_SEPARATOR + nodeId);
    }

    @Override
    public void removeCacheAndConnection(String devId) {
        ThingMatterDeviceConnectManager.INSTANCE.removeDeviceCacheAndConnection(devId);
    }

    /**
     * Holder idiom that supplies the lazy singleton returned by getInstance.
     */
    public static class InstanceHolder {
        public static final MatterDeviceCacheManager instance = new MatterDeviceCacheManager();
    }
}
