// Stand-in for com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener of the cloud IoT SDK (not published), as FabricInfoManager calls it.
package com.calverex.smart.interior.device;

public interface IThingHardwareOnlineStatusListener {
    void onDeviceOnlineStatusUpdate(com.calverex.smart.android.hardware.bean.HgwBean hgwBean, boolean isOnline);
}
