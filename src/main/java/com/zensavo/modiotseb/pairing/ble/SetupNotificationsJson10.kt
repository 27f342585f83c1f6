/*
 * Accepts any value and throws NullPointerException without inspecting it.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson10 = { jsonClass: Any ->
    throw NullPointerException()
}
