// Stand-in for com.calverex.smart.scene.lib.util.DeviceUtil, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.lib.util;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

/** Looks devices and groups up in the SDK's local data. */
public class DeviceUtil {
    public static DeviceBean getDevice(String devId) { return ThingHomeSdk.getDataInstance().getDeviceBean(devId); }
    public static GroupBean getGroupDevice(long groupId) { return ThingHomeSdk.getDataInstance().getGroupBean(groupId); }
}
