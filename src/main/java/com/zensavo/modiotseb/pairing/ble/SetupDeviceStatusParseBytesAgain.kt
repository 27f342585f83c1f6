/*
 * Passes raw bytes to parseBleDeviceStatus, the same parser used for device status.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupDeviceStatusParseBytesAgain = { byteArray: ByteArray ->
    BleJsonConverter.BleDeviceStatusToDeviceStatus.parseBleDeviceStatus(byteArray)
}
