// Stand-in for com.calverex.smart.sdk.api.IThingMatterDevicePlugin of the cloud IoT SDK (not published): the Matter device plugin's callback for the device controller's set-up, as FabricInfoManager calls it.
package com.calverex.smart.sdk.api;

public interface IThingMatterDevicePlugin {
    interface DeviceControllerInitCallback {
        void onInitialized();

        void onError(String errorCode, String errorMsg);
    }
}
