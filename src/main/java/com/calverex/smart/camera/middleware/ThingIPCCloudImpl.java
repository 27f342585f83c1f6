/*
 * Implements the SDK's cloud entry points. It returns a new ThingCloudCamera on every call and
 * decides cloud-storage support from a device's attribute bits. Support requires the home proxy to
 * be present and the device to be found. If either check fails, it logs an error and returns
 * false.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera;
import com.calverex.smart.camera.ipccamerasdk.cloud.ThingCloudCamera;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * IPC 云端功能实现类
 *
 */
public final class ThingIPCCloudImpl implements IThingIPCCloud {

    /**
     * 创建云存储相机操作对象
     *
     */
    @Override
    public IThingCloudCamera createCloudCamera() {
        return new ThingCloudCamera();
    }

    /**
     * 是否支持云存储
     *
     */
    @Override
    public boolean isSupportCloudStorage(String devId) {
        if (ThingIPCSdk.getHomeProxy() == null) {
            L.e("ThingIPCCloud", "IThingIPCPlugin error");
            return false;
        }
        DeviceBean deviceBean = DeviceBeanFinder.findDeviceBean(devId);
        if (deviceBean == null) {
            L.e("ThingIPCCloud", "DeviceBean is null, Please obtain the device information under the family first");
            return false;
        }
        // True when bit 13 (mask 0x2000, 8192) is set. For example, attribute 0x2001 gives true
        // and 0x1FFF gives false.
        return (deviceBean.getAttribute() & 0x2000L) != 0L;

    }
}
