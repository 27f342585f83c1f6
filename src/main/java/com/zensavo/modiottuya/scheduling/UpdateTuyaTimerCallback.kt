/*
 * Completes or fails a Completable according to the SDK's result for updating a timer.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

/**
 * onSuccess logs and completes the emitter.
 */
internal class UpdateTuyaTimerCallback(
    private val emitter: CompletableEmitter
) : IResultCallback {
    /**
     * Errors go through TuyaExceptionBuilder, so a session-loss code reaches the subscriber as a
     * TuyaUserSessionException.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        emitter.errorCompletableIfActive(
            newTuyaExceptionBuilder(errorCode, errorMessage).buildException()
        )
    }

    override fun onSuccess() {
        Timber.d("Tuya # Schedules # Timer updated successfully")
        emitter.completeCompletableIfActive()
    }

}
