// Stand-in for com.calverex.sdk.bluetooth.BleMeshDeviceUtils of the cloud IoT SDK (not published): reads a device's
// BLE mesh membership from its DeviceBean (mesh id and node address).
package com.calverex.sdk.bluetooth;

import android.text.TextUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

public class BleMeshDeviceUtils {
    public static String getMeshId(DeviceBean deviceBean) { return deviceBean == null ? null : deviceBean.getMeshId(); }

    public static String getMeshAddress(DeviceBean deviceBean) { return deviceBean == null ? null : deviceBean.getNodeId(); }

    public static boolean isBleMeshDevice(DeviceBean deviceBean) {
        return !TextUtils.isEmpty(getMeshId(deviceBean)) && !TextUtils.isEmpty(getMeshAddress(deviceBean));
    }
}
