// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCDpHelper {
    default void addDevListener(com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener onDeviceChangedListener) {  }
    default boolean querySupportByDPCode(String p0) { return false; }
    default void publishDps(String devId, String dps, Object callback) {  }
    default void removeDevListener(com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener onDeviceChangedListener) {  }
    default void onDestroy() {  }
}
