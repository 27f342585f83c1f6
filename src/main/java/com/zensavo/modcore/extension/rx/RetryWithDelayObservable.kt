package com.zensavo.modcore.extension.rx

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Convenient extension to retry a [Observable] with a delay when an error occur.
 * When [maxAttempts] is reached the error thrown by the source [Observable] is returned
 *
 * @param maxAttempts max number of times the source [Observable] will be retry
 * @param delay delay in [timeUnit] between each retry
 * @param timeUnit time unit for the [delay]
 */
class RetryWithDelayObservable(
    private val maxAttempts: Int,
    private val delay: Int,
    private val timeUnit: TimeUnit
) : Function<Observable<out Throwable>, Observable<*>> {

    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        var attemptCount = 0
        return attempts.flatMap { throwable ->
            if (++attemptCount < maxAttempts) {
                // The timer's emission triggers the resubscription, and the computation scheduler
                // sets the thread it runs on.
                Observable.timer(delay.toLong(), timeUnit, Schedulers.computation())
            } else Observable.error(throwable)
        }
    }

}
