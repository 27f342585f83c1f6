// Stand-in for com.calverex.smart.sdk.api.MatterActivatorCallback of the cloud IoT SDK (not published): the end of a Matter commissioning: the activated device, a failed attestation, or the error.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface MatterActivatorCallback {
    void onActivatorSuccess(DeviceBean deviceBean);
    void onDeviceAttestationFailed(long controllerPointer, long devicePointer, int errorCode);
    void onError(String errorCode, String errorMsg);
}
