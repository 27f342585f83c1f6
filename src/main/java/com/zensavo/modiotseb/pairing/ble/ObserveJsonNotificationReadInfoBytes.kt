/*
 * Takes a byte array and throws NullPointerException for any input.
 */
package com.zensavo.modiotseb.pairing.ble

private val ObserveJsonNotificationReadInfoBytes = { byteArray: ByteArray ->
    throw NullPointerException()
}
