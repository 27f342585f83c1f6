// In no file of the first commit: written from its callers (BleServiceConnectManager, ThingCommissionMatterDevice, ThingMatterActivatorImpl).
package com.calverex.sdk.matter.discover;

public enum BluetoothHelper {
}
