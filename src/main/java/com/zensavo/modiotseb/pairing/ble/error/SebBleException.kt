/*
 * App-specific BLE failures as Exception singletons, which mapThrowable converts into matching
 * internal errors with their own codes.
 */
package com.zensavo.modiotseb.pairing.ble.error

sealed class SebBleException(message: String) : Exception(message) {
    object ConnectionObservableIsNull : SebBleException("Connection Observable Is Null")
    object NoBluetoothCapabilities : SebBleException("No BluetoothCapabilities")
    object ConnectionTimeout : SebBleException("Connection Timeout")
    object JsonParsingException : SebBleException("Json Parsing Exception")
}
