/*
 * Receives any value and throws NullPointerException, returning nothing.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson8 = { jsonClass: Any ->
    throw NullPointerException()
}
