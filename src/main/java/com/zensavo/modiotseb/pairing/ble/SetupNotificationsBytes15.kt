/*
 * Receives a byte array and throws NullPointerException, never returning a value.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsBytes15 = { byteArray: ByteArray ->
    throw NullPointerException()
}
