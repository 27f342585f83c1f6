package com.zensavo.modiotseb.pairing.ble

/**
 * Wrapping the status in Success lets the result handler check it for a DeviceStatus.
 */
private val setupDeviceStatusToSuccess = { jsonClass: Any ->
    val deviceStatus = BleJsonConverter.BleDeviceStatusToDeviceStatus.fromBleDeviceStatus(jsonClass)
    BleResult.Success(deviceStatus)
}
