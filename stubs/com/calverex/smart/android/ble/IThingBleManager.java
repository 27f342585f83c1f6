// Stand-in for the cloud IoT SDK's com.calverex.smart.android.ble.IThingBleManager (not published): the BLE manager, with the
// members the project's files call.
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.OnBleSendChannelListener;

public interface IThingBleManager {
    void publishTransparentData(int code, String devId, byte[] data, OnBleSendChannelListener listener);

    /** Closes the BLE links of the given devices: this host makes none, so there is none to close. */
    default void disconnectBleDevice(java.util.List<com.calverex.smart.android.ble.builder.BleConnectBuilder> devices) { }
}
