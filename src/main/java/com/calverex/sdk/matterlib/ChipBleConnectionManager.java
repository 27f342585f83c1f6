/*
 * Declares a BLE manager contract that extends the CHIP platform BleManager with lookups between
 * integer connection ids, BluetoothGatt objects and peer address strings. addConnection returns an
 * int of the same kind that the connection-scoped methods accept as connId, and removeConnection
 * hands back a BluetoothGatt for an id. Implementations also expose a BluetoothGattCallback, a
 * long-valued flag set, and setters for the AndroidChipPlatform and BleCallback.
 */
package com.calverex.sdk.matterlib;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import chip.platform.AndroidChipPlatform;
import chip.platform.BleCallback;
import chip.platform.BleManager;

/**
 * CHIP BLE manager that also keeps track of GATT connections by connection id.
 */
public interface ChipBleConnectionManager extends BleManager {
    int addConnection(BluetoothGatt gatt);

    int getConnectionIdByAddress(String address);

    String getAddressByConnectionId(int connId);

    BluetoothGattCallback getCallback();

    BluetoothGatt getConnection(int connId);

    boolean hasFlag(long flag);

    int init();

    boolean onCloseConnection(int connId);

    int onGetMTU(int connId);

    void onNewConnection(int discriminator, boolean isShortDiscriminator, long implPtr, long appStatePtr);

    void onNotifyChipConnectionClosed(int connId);

    boolean onSendWriteRequest(int connId, byte[] svcId, byte[] charId, byte[] characteristicData);

    boolean onSubscribeCharacteristic(int connId, byte[] svcId, byte[] charId);

    boolean onUnsubscribeCharacteristic(int connId, byte[] svcId, byte[] charId);

    String getPeerAddress(int connId);

    BluetoothGatt removeConnection(int connId);

    void setAndroidChipPlatform(AndroidChipPlatform platform);

    void setBleCallback(BleCallback bleCallback);

    long setFlag(long flag, boolean value);
}
