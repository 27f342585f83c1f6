/*
 * Maps a BleDeviceStatus to DeviceStatus with fromBleDeviceStatus, then wraps it as
 * BleResult.Success.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleDeviceStatus

private val setupDeviceStatusToSuccessAgain = { jsonClass: BleDeviceStatus ->
    val deviceStatus = BleJsonConverter.BleDeviceStatusToDeviceStatus.fromBleDeviceStatus(jsonClass)
    BleResult.Success(deviceStatus)
}
