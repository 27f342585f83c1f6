/*
 * Implements the Matter device cache interface with no storage: lookups by fabric and node ids or
 * by string key return null, removals report false, and additions are discarded.
 */
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.List;

public class NoOpMatterDeviceCacheManager implements IThingMatterDeviceCacheManager {
    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId) {
        return null;
    }
    @Override
    public boolean remove(long fabricId, long nodeId) {
        return false;
    }
    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(String str) {
        return null;
    }
    @Override
    public boolean remove(String str) {
        return false;
    }

    /**
     * Added beans are dropped, so a later getMatterDeviceBean still returns null.
     */
    @Override
    public void addMatterDevice(ThingMatterDeviceBean thingMatterDeviceBean) {
    }

    @Override
    public void addMatterDevices(List<ThingMatterDeviceBean> list) {
    }

    @Override
    public String getDevId(long fabricId, long nodeId) {
        // getDevId answers an empty string rather than null, unlike the bean lookups.
        return "";
    }

    @Override
    public void removeCacheAndConnection(String str) {
    }
}
