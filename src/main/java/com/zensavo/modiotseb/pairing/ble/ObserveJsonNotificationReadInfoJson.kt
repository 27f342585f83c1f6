/*
 * Takes any value and throws NullPointerException for any input.
 */
package com.zensavo.modiotseb.pairing.ble

private val ObserveJsonNotificationReadInfoJson = { jsonClass: Any ->
    throw NullPointerException()
}
