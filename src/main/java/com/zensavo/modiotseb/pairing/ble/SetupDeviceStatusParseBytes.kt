/*
 * Parses raw bytes with BleJsonConverter's device status parser.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupDeviceStatusParseBytes = { byteArray: ByteArray ->
    BleJsonConverter.BleDeviceStatusToDeviceStatus.parseBleDeviceStatus(byteArray)
}
