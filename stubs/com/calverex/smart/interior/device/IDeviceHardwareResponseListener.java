// Stand-in for com.calverex.smart.interior.device.IDeviceHardwareResponseListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.device;

public interface IDeviceHardwareResponseListener {
    void onResponse(String devId, int code, boolean partial, byte[] data);
}
