/*
 * Takes a byte array and ends by throwing NullPointerException.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsBytes7 = { byteArray: ByteArray ->
    throw NullPointerException()
}
