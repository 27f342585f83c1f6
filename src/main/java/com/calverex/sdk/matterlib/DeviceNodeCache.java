package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.bean.DeviceNodeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The devices' Matter nodes last received from the cloud, by device id, for a start without the cloud.
 * Written from its callers (in no file of the tree); kept for the life of the process.
 */
public class DeviceNodeCache {
    private static final DeviceNodeCache INSTANCE = new DeviceNodeCache();

    private final Map<String, DeviceNodeBean> nodes = new ConcurrentHashMap<>();

    public static DeviceNodeCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<DeviceNodeBean> loadDeviceNodes(Set<String> devIds) {
        ArrayList<DeviceNodeBean> beans = new ArrayList<>();
        for (String devId : devIds) {
            DeviceNodeBean bean = nodes.get(devId);
            if (bean != null) {
                beans.add(bean);
            }
        }
        return beans;
    }

    public void saveDeviceNodes(List<DeviceNodeBean> beans) {
        for (DeviceNodeBean bean : beans) {
            if (bean.devId != null) {
                nodes.put(bean.devId, bean);
            }
        }
    }

    public void removeDeviceNode(String devId) {
        nodes.remove(devId);
    }
}
