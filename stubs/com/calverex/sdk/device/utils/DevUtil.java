// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.utils.DevUtil (not published): whether a device is reached over BLE,
// from its DeviceBean.
package com.calverex.sdk.device.utils;

import com.calverex.sdk.device.DeviceInfoManager;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.bean.DeviceBean;

public class DevUtil {
    public static boolean isSingleBleLocalOnline(String devId) {
        DeviceBean bean = DeviceInfoManager.getInstance().getDeviceBean(devId);
        return bean != null && bean.getCommunicationOnline(CommunicationEnum.BLE);
    }
}
