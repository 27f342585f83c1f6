/*
 * Receives a byte array and ends by throwing NullPointerException, never returning.
 */
package com.zensavo.modiotseb.pairing.ble

private val ReadInfoParseBytes = { byteArray: ByteArray ->
    throw NullPointerException()
}
