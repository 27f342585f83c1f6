/*
 * Converts a parsed BleDeviceStatus into the DeviceStatus model and wraps it in BleResult.Success.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleDeviceStatus

private val setupDeviceStatusToSuccess = { jsonClass: BleDeviceStatus ->
    val deviceStatus = BleJsonConverter.BleDeviceStatusToDeviceStatus.fromBleDeviceStatus(jsonClass)
    BleResult.Success(deviceStatus)
}
