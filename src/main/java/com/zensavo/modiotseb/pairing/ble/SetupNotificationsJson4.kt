/*
 * Takes any value and throws NullPointerException without reading it.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson4 = { jsonClass: Any ->
    throw NullPointerException()
}
