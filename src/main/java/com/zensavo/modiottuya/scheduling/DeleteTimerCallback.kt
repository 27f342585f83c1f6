/*
 * Completes or fails the Completable for deleting a timer, and logs each outcome with the schedule
 * and product ids.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

/**
 * scheduleId and productId are used only in the log lines, not in the emitted result.
 */
internal class DeleteTimerCallback(
    private val emitter: CompletableEmitter,
    private val scheduleId: String,
    private val productId: String
) : IResultCallback {
    /**
     * The raw code and message are logged first, then mapped by TuyaExceptionBuilder, so code
     * "105" reaches the subscriber as a TuyaUserSessionException.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        Timber.e("Tuya # Schedules # Fail to delete Timer $scheduleId from product $productId: errorCode = $errorCode, error = $errorMessage")
        emitter.errorCompletableIfActive(
            newTuyaExceptionBuilder(errorCode, errorMessage).buildException()
        )
    }

    override fun onSuccess() {
        Timber.d("Tuya # Schedules # Timer deleted successfully ($scheduleId from product $productId)")
        emitter.completeCompletableIfActive()
    }

}
