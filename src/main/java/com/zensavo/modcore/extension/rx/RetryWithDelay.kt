package com.zensavo.modcore.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Allows to retry an [Completable] after a certain delay when an error occur.
 * When [maxAttempts] is reached the error thrown by the source [Completable] is forwarded.
 * @param maxAttempts max number of times the source [Completable] will be retry
 * @param delay delay in [timeUnit] between each retry
 * @param timeUnit time unit for the [delay]
 * @return source [Completable] that is retried or an errord new one
 */
fun Completable.retryWithDelayCompletable(maxAttempts: Int, delay: Int, timeUnit: TimeUnit): Completable {
    // With maxAttempts 3, the first two errors are each retried after the delay, and the third
    // error is forwarded. So the source runs at most three times. A value of 1 or less forwards
    // the first error.
    return retryWhen(RetryWithDelayFlowable(maxAttempts, delay, timeUnit))
}

/**
 * Allows to retry an [Observable] after a certain delay when an error occur.
 * When [maxAttempts] is reached the error thrown by the source [Observable] is forwarded.
 * @param maxAttempts max number of times the source [Observable] will be retry
 * @param delay delay in [timeUnit] between each retry
 * @param timeUnit time unit for the [delay]
 * @return source [Observable] that is retried or an errord new one
 */
fun <T> Observable<T>.retryWithDelayObservable(maxAttempts: Int, delay: Int, timeUnit: TimeUnit): Observable<T> {
    // The same counting applies here. Each retry waits on the computation scheduler before
    // resubscribing.
    return retryWhen(RetryWithDelayObservable(maxAttempts, delay, timeUnit))
}

/** Same as [retryWithDelayCompletable]. */
fun Completable.retryWithDelay(maxAttempts: Int, delay: Int, timeUnit: TimeUnit): Completable =
    retryWithDelayCompletable(maxAttempts, delay, timeUnit)
