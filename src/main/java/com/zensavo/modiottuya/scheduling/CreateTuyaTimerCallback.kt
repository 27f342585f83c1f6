/*
 * Completes or fails a Completable according to the SDK's result for creating a timer.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

internal class CreateTuyaTimerCallback(
    private val emitter: CompletableEmitter
) : IResultCallback {
    /**
     * Codes are mapped by TuyaExceptionBuilder, so "105" becomes a TuyaUserSessionException and a
     * null code becomes a TuyaUnknownException.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        emitter.errorCompletableIfActive(
            newTuyaExceptionBuilder(errorCode, errorMessage).buildException()
        )
    }

    /**
     * Success is logged before the emitter completes.
     */
    override fun onSuccess() {
        Timber.d("Tuya # Schedules # Timer created successfully")
        emitter.completeCompletableIfActive()
    }

}
