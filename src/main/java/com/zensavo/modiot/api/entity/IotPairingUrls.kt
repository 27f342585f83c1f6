/*
 * Groups the pairing, approved and canceled URL strings as one value.
 */
package com.zensavo.modiot.api.entity

data class IotPairingUrls(
    val pairing: String,
    val approved: String,
    val canceled: String
)
