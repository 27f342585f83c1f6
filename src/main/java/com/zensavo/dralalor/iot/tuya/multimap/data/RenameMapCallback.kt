/*
 * Turns the SDK's map-rename callback into a Completable. A true result completes it, while a
 * false result or a failure ends it with an error through tryOnError. When the emitter is already
 * disposed, tryOnError drops the error instead of passing it to RxJava's global error handler.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.calverex.smart.android.sweeper.IThingSweeperNameUpdateCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

class RenameMapCallback(private val emitter: CompletableEmitter) : IThingSweeperNameUpdateCallback {
    override fun onFailure(errorCode: String?, errorMessage: String?) {
        emitter.tryOnError(
            Throwable("Tuya # Rename Map Name # Failed because on code = $errorCode for = message = $errorMessage"),
        )
    }

    override fun onNameUpdate(success: Boolean) {
        if (success) {
            Timber.d("Tuya # Rename Map Name # Rename successfully completed")
            emitter.onComplete()
            return
        }
        emitter.tryOnError(Throwable("Tuya # Rename Map Name # Completed but the result = false"))
    }
}
