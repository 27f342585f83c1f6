/*
 * Accepts a byte array and throws NullPointerException without reading it.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsBytes1 = { byteArray: ByteArray ->
    throw NullPointerException()
}
