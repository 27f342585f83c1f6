/*
 * Marker sealed interface with no members; its implementations must share this module and package.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

sealed interface BleWifiCharacteristics {
}
