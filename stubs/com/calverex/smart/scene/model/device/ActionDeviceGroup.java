// Stand-in for com.calverex.smart.scene.model.device.ActionDeviceGroup, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.model.device;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

public class ActionDeviceGroup {
    private final List<DeviceBean> devices;
    private final List<GroupBean> groups;
    private final Map<String, Object> exts;

    public ActionDeviceGroup(List<DeviceBean> devices, List<GroupBean> groups, Map<String, Object> exts) {
        this.devices = devices;
        this.groups = groups;
        this.exts = exts;
    }

    public List<DeviceBean> getDevices() { return devices; }
    public List<GroupBean> getGroups() { return groups; }
    public Map<String, Object> getExts() { return exts; }
}
