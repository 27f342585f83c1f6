// Stand-in for com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.callback;

public interface OnDeviceChangedListener {
    default void onDeviceDpUpdate(String dpStr) {  }
}
