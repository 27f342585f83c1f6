/*
 * Enumerates RSA failures, each pairing a numeric code with a description.
 */
package com.zensavo.modiotseb.pairing.ble.error

enum class RsaError(val code: Int, val description: String) {
    ENCRYPTING(0, "Unable to encrypt password data"),
    DECODING_KEY(2, "Unable to decode public key sent by device in base64")
}
