/*
 * Turns the SDK's timer-list answer into a Single that succeeds with a non-null list or fails with
 * an exception mapped from the error code. Every outcome is logged with the product id.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.Timer

import io.reactivex.SingleEmitter

import timber.log.Timber

/**
 * Callback receiving the timers fetched for a product.
 */
internal class FetchTimerTasksCallback(
    private val emitter: SingleEmitter<List<Timer>>,
    private val productId: String?
) : IThingDataCallback<List<Timer>> {
    override fun onSuccess(result: List<Timer>?) {
        val timers = result

        // A null result logs as "null" between the brackets, and the emit on the next line
        // replaces it with an empty list, so subscribers never receive null.
        Timber.d("Tuya # Schedules # Fetch Timers Success for product $productId -> [\n${timers?.joinToString(separator = "\n") { it.toString() }}\n]")
        emitter.successSingleIfActive(timers.orEmpty())
    }

    /**
     * For example, a null code with message "x" fails the Single with TuyaUnknownException("x").
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        Timber.e("Tuya # Schedules # Fail to fetch Timers from product $productId: errorCode = $errorCode, error = $errorMessage")
        emitter.errorSingleIfActive(
            newTuyaExceptionBuilder(errorCode, errorMessage).buildException()
        )
    }

}
