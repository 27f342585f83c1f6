/*
 * Accepts any object and unconditionally throws NullPointerException without using it.
 */
package com.zensavo.modiotseb.pairing.ble

private val setupNotificationsJson2 = { jsonClass: Any ->
    throw NullPointerException()
}
