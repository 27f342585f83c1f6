/*
 * Implements the SDK's doorbell interface. It hands out the DoorBellManager singleton, reports
 * whether a device counts as a doorbell, and sends a wireless wake message. The capability check
 * and the wake both start from the device record returned by DeviceBeanFinder.find for the device
 * id. When that record is missing, both only log under "ThingIPCDoorbell". Results go only through
 * the callback or the publish call, never through return values or exceptions.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;


import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;
import com.calverex.smart.camera.utils.chaos.CRC32;
import com.calverex.smart.camera.utils.chaos.IntToButeArray;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class IpcDoorbellImpl implements IThingIPCDoorbell {
    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell
    public final IThingIPCDoorBellManager getIPCDoorBellManagerInstance() {
        return DoorBellManager.INSTANCE;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell
    public final void hasDoorbellAbility(String str, IThingDataCallback<Boolean> iThingDataCallback) {
        boolean z;
        DeviceBean find = DeviceBeanFinder.find(str);
        if (find != null) {
            // True if any one of the three DP codes is supported or the category equals "ksdjml";
            // the checks run in this order and stop at the first match.
            if (DpStaticHelper.isDPSupport(str, "ipc_panel_doorbell") || DpStaticHelper.isDPSupport(str, "ipc_doorbell_disturb") || DpStaticHelper.isDPSupport(str, "doorbell_pic") || TextUtils.equals("ksdjml", find.getCategory())) {
                z = true;
            } else {
                z = false;
            }
        } else {
            L.e("ThingIPCDoorbell", "device bean is null");
            z = false;
        }
        if (iThingDataCallback != null) {
            iThingDataCallback.onSuccess(Boolean.valueOf(z));
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell
    public final void wirelessWake(String str) {
        DeviceBean find = DeviceBeanFinder.find(str);
        if (find != null && find.getLocalKey() != null) {
            // getBytes uses the platform default charset, so the checksum depends on how the local
            // key's characters are encoded.
            ThingIPCSdk.getHomeProxy().getCameraInstance().publishWirelessWake("m/w/" + str, IntToButeArray.intToByteArray(CRC32.getChecksum(find.getLocalKey().getBytes())));
        } else {
            L.e("ThingIPCDoorbell", "wirelessWake err");
        }
    }
}
