// Stand-in for the cloud IoT SDK's com.calverex.smart.android.ble.IThingBleManager (not published): the BLE manager, with the
// members the project's files call.
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.OnBleSendChannelListener;

public interface IThingBleManager {
    void publishTransparentData(int code, String devId, byte[] data, OnBleSendChannelListener listener);

    /** Closes the BLE links of the given devices: this host makes none, so there is none to close. */
    default void disconnectBleDevice(java.util.List<com.calverex.smart.android.ble.builder.BleConnectBuilder> devices) { }
    /** A BLE device's link state change (devId, status such as "CONNECTED"). */
    interface ConnectStatusListener {
        void onStatusChanged(String devId, String status);
    }
    default boolean isBleLocalOnline(String devId) { return false; }
    default void registerTransferListener(String devId, com.calverex.smart.android.ble.api.OnBleDataTransferListener listener) { }
    default void unregisterTransferListener(String devId, com.calverex.smart.android.ble.api.OnBleDataTransferListener listener) { }
    default void publishTransferData(String devId, byte[] data, com.calverex.smart.sdk.api.IResultCallback callback) {
        callback.onError("1002", "no BLE link");
    }
    default void connectBleDevice(java.util.List<com.calverex.smart.android.ble.builder.BleConnectBuilder> devices) { }
    default void registerDeviceConnectStatus(String devId, ConnectStatusListener listener) { }
    default void unregisterDevcieConnectStatus(String devId) { }
}
