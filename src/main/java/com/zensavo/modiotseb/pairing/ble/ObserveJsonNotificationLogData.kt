/*
 * Logs each notification payload at debug level, decoded as UTF-8 text.
 */
package com.zensavo.modiotseb.pairing.ble

private val ObserveJsonNotificationLogData = { bytes: ByteArray ->
    BleLogger.logDebug("New data from notif: ${String(bytes)}")
}
