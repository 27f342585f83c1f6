/*
 * Receives any value and ends by throwing NullPointerException, never returning.
 */
package com.zensavo.modiotseb.pairing.ble

private val ReadInfoParseJson = { jsonClass: Any ->
    throw NullPointerException()
}
