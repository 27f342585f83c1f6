package com.zensavo.dralalor.iot.seb.gyro.communication

import io.reactivex.ObservableEmitter

/**
 * A stream waiting for the gyro [results]: [GyroResultReceiver] hands each result to its emitter.
 */
open class WaitingResultCallback(val results: GyroMapDictionary.Results, private val emitter: ObservableEmitter<*>) {

    @Suppress("UNCHECKED_CAST")
    fun <T> getEmitterTyped(): ObservableEmitter<T>? = emitter as? ObservableEmitter<T>
}
