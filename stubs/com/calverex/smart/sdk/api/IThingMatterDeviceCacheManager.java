// Stand-in for com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager of the cloud IoT SDK (not published): the
// contract of the Matter device cache, with the members NoOpMatterDeviceCacheManager implements.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.List;

public interface IThingMatterDeviceCacheManager {
    ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId);

    boolean remove(long fabricId, long nodeId);

    ThingMatterDeviceBean getMatterDeviceBean(String devId);

    boolean remove(String devId);

    void addMatterDevice(ThingMatterDeviceBean bean);

    void addMatterDevices(List<ThingMatterDeviceBean> list);

    String getDevId(long fabricId, long nodeId);

    void removeCacheAndConnection(String devId);
}
