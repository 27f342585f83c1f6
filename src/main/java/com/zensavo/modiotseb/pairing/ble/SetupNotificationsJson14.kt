/*
 * Takes any value and throws NullPointerException for every input.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson14 = { jsonClass: Any ->
    throw NullPointerException()
}
