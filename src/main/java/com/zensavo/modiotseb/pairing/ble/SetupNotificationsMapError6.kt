/*
 * Converts a throwable through mapThrowable with the ListeningForStatus factory and returns it as
 * an immediately failing Observable.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.mapThrowable
import io.reactivex.Observable

private val setupNotificationsMapError6 = { throwable: Throwable ->
    Observable.error<Any>(throwable.mapThrowable(SebBleCommunicationError.ListeningForStatus.factory))
}
