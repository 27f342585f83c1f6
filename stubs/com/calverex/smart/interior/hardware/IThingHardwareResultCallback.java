// Stand-in for com.calverex.smart.interior.hardware.IThingHardwareResultCallback of the cloud IoT SDK (not published): the
// answer to a LAN device query, as ThingMatterActivatorManager receives it.
package com.calverex.smart.interior.hardware;

public interface IThingHardwareResultCallback {
    void onSuccess(boolean complete, byte[] bytes);

    void onError(String errorCode, String errorMsg);
}
