package com.zensavo.dralalor.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.fuseable.FuseToFlowable
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.completable.CompletableToFlowable
import io.reactivex.internal.operators.flowable.FlowableRetryWhen
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.observable.ObservableRetryWhen
import java.util.concurrent.TimeUnit

/**
 * Retry X time with a delay of Y
 */
fun Completable.retryCompletable(maxAttempts : Int, delay      : Int ): CompletableFromPublisher<Any> {
  // The delay is in seconds here, unlike retrySingle, which uses milliseconds.
  val retryWithDelay = RetryWithDelayFlowable(maxAttempts, delay, TimeUnit.SECONDS)
  // Goes through a Flowable to retry, then back to a Completable
  @Suppress("UNCHECKED_CAST")
  val flowable: Flowable<Any> = if (this is FuseToFlowable<*>) {
    (this as FuseToFlowable<Any>).fuseToFlowable()
  } else {
    CompletableToFlowable(this)
  }
  return CompletableFromPublisher(FlowableRetryWhen(flowable, retryWithDelay))
}

/**
 * Retry X time with a delay of 5 seconds.
 */
fun <T> Flowable<T>.retryFlowable(): FlowableRetryWhen<T> =
    FlowableRetryWhen(this, RetryWithDelayFlowable(Int.MAX_VALUE, 5, TimeUnit.SECONDS))

/**
 * Retry X time with a delay of Y milliseconds.
 */
fun <T> Single<T>.retrySingle(delay: Int): FlowableSingleSingle<T> {
  // Three attempts in all, so at most two retries before the error reaches the Single.
  val retryWithDelay = RetryWithDelayFlowable(3, delay, TimeUnit.MILLISECONDS)
  return FlowableSingleSingle(FlowableRetryWhen(this.toFlowable(), retryWithDelay), null)
}

/**
 * Retry X times with a delay of 5 seconds
 */
fun <T> Observable<T>.retryObservable(): ObservableRetryWhen<T> =
    ObservableRetryWhen(this, RetryWithDelayObservable())
