package com.zensavo.modcore.extension.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Convenient extension to retry a [Flowable] a delay when an error occur.
 * When [maxAttempts] is reached the error thrown by the source [Flowable] is returned
 *
 * @param maxAttempts max number of times the source [Flowable] will be retry
 * @param delay delay in [timeUnit] between each retry
 * @param timeUnit time unit for the [delay]
 */
class RetryWithDelayFlowable(
    private val maxAttempts: Int,
    private val delay: Int,
    private val timeUnit: TimeUnit
) : Function<Flowable<out Throwable>, Flowable<*>> {

    override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
        var attemptCount = 0
        return attempts.flatMap { throwable ->
            if (++attemptCount < maxAttempts) {
                // When the timer emits, retryWhen resubscribes to the source.
                Flowable.timer(delay.toLong(), timeUnit)
            } else Flowable.error(throwable)
        }
    }
}
