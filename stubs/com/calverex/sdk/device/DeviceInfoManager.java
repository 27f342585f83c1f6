// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.DeviceInfoManager (not published): looks a device up in the SDK's
// device data (ThingHomeSdk's data manager).
package com.calverex.sdk.device;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() { return INSTANCE; }

    public DeviceBean getDeviceBean(String devId) { return ThingHomeSdk.getDataInstance().getDeviceBean(devId); }
}
