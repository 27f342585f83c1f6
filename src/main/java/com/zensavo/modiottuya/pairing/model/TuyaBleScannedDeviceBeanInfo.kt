/*
 * Holds a BLE scan result: type and uuid are required, while the addresses default to null.
 */
package com.zensavo.modiottuya.pairing.model

internal data class TuyaBleScannedDeviceBeanInfo(
    val deviceType: Int,
    val uuid: String,
    val macAddress: String? = null,
    val ipAddress: String? = null
)
