// Stand-in for com.calverex.smart.interior.hardware.IDeviceHardwareResultListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.hardware;

public interface IDeviceHardwareResultListener {
    default void onError(String errorCode, String errorMsg) {  }
    default void onSuccess(String result) {  }
}
