/*
 * Returns the given byte-array Observable unchanged, acting as an identity transform.
 */
package com.zensavo.modiotseb.pairing.ble

import io.reactivex.Observable

private val ObserveJsonNotificationPassThrough: (Observable<ByteArray>) -> Observable<ByteArray> = {
    it
}
