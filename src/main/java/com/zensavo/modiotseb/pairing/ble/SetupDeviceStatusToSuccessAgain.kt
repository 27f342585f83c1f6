package com.zensavo.modiotseb.pairing.ble

/**
 * Delegates to the same conversion as setupDeviceStatusToSuccess, with the same Success wrapping.
 */
private val setupDeviceStatusToSuccessAgain = { jsonClass: Any ->
    val deviceStatus = BleJsonConverter.BleDeviceStatusToDeviceStatus.fromBleDeviceStatus(jsonClass)
    BleResult.Success(deviceStatus)
}
