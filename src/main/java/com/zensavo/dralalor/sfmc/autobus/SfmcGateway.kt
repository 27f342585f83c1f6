/*
 * Exposes a status stream as an RxJava BehaviorSubject with an unspecified element type.
 */
package com.zensavo.dralalor.sfmc.autobus

import io.reactivex.subjects.BehaviorSubject

interface SfmcGateway {
    fun statusSubject(): BehaviorSubject<*>
}
