/*
 * Receives any value and ends by throwing NullPointerException, never returning.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson16 = { jsonClass: Any ->
    throw NullPointerException()
}
