/*
 * Receives any byte array and throws NullPointerException without using it.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsBytes9 = { byteArray: ByteArray ->
    throw NullPointerException()
}
