/*
 * Accepts bytes and unconditionally throws NullPointerException without inspecting them.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsBytes3 = { byteArray: ByteArray ->
    throw NullPointerException()
}
