// Stand-in for com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource, an interface of the camera SDK (not
// published): the member the project's files call.
package com.calverex.smart.android.camera.sdk.callback;

public interface IDoorBellConfigDataSource {
    /** The ring time-out in seconds for the device, or the given default. */
    int getDoorbellRingTimeOut(String devId, int defaultSeconds);
}
