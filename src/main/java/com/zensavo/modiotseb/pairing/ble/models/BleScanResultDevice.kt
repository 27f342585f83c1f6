/*
 * Immutable pair of a device name and address, compared by value as a data class.
 */
package com.zensavo.modiotseb.pairing.ble.models

data class BleScanResultDevice (
    val name: String,
    val address: String
)
