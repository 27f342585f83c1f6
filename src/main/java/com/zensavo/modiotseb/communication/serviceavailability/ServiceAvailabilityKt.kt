/*
 * Holds a Flowable or Completable back until isAvailable emits, then retries the whole chain from
 * the availability check on ServiceNotAvailable errors, each retry waiting two seconds.
 */
@file:JvmName("ServiceAvailabilityKt")

package com.zensavo.modiotseb.communication.serviceavailability

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * flatMap subscribes to flowable once per availability item, and LATEST keeps only the newest
 * pending item.
 */
internal fun ServiceAvailability.flatMapWhenServiceAvailable(flowable: Flowable<*>): Flowable<*> =
    isAvailable()
        .toFlowable(BackpressureStrategy.LATEST)
        .flatMap { flowable }
        .retryWhen(::convertErrorsToRetryWithDelay)

/**
 * If isAvailable emits again, switchMapCompletable cancels the running completable and restarts
 * it.
 */
internal fun ServiceAvailability.flatMapWhenServiceAvailable(completable: Completable) =
    isAvailable()
        .switchMapCompletable { completable }
        .retryWhen(::convertErrorsToRetryWithDelay)

// Retries at most three times, two seconds apart.
internal fun convertErrorsToRetryWithDelay(flowable: Flowable<out Throwable>): Flowable<*> {
    // The counter is per subscription. Errors one to three pass as retries and the fourth fails,
    // since retries++ < 3 allows only 0, 1 and 2.
    var retries = 0
    return flowable
        .flatMap { error ->
            if (error is ServiceNotAvailable && retries++ < 3) Flowable.just<Throwable>(error)
            else Flowable.error<Throwable>(error)
        }
        .delay(
            2,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
}
