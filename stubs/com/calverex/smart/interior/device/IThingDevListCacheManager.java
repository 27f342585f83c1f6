// Stand-in for com.calverex.smart.interior.device.IThingDevListCacheManager of the cloud IoT SDK (not published):
// the device plugin's cache of the user's devices, with the members the project's files call.
package com.calverex.smart.interior.device;

import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.List;

public interface IThingDevListCacheManager {
    List<DeviceBean> getDevList();

    DeviceBean getDev(String devId);

    com.calverex.smart.interior.device.bean.DeviceRespBean getDevRespBean(String devId);

    List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDevRespBeanList();
    /** Bridged Matter devices by bridge id, then device id; plain defaults: none known. */
    default java.util.Map<String, java.util.Map<String, com.calverex.smart.interior.device.bean.DeviceRespBean>> getBridgedMatterDevices() { return new java.util.HashMap<>(); }
    default com.calverex.smart.interior.device.bean.DeviceRespBean getDevByUuid(String uuid) { return null; }
    default java.util.List<com.calverex.smart.interior.device.bean.DeviceRespBean> getSubDevRespList(String gwId) { return new java.util.ArrayList<>(); }
    default com.calverex.smart.interior.device.bean.DeviceRespBean getSubDev(String gwId, String nodeId) { return null; }
}
