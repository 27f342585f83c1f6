/*
 * Ignores the given Observable and only logs a debug confirmation.
 */
package com.zensavo.modiotseb.pairing.ble

import io.reactivex.Observable

private val ObserveJsonNotificationLogOk: (Observable<ByteArray>) -> Unit = {
    BleLogger.logDebug("Notification OK")
}
