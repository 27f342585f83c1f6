/*
 * Serves as a retryWhen handler. Each error schedules a resubscription after the delay until
 * maxAttempts errors have been seen, then the error is passed on. With maxAttempts 3, two errors
 * retry and the third ends the stream.
 */
package com.zensavo.dralalor.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Each subscription counts its own retries.
 */
class RetryWithDelayFlowable(val maxAttempts : Int,
                                     val delay      : Int,
                                     val timeUnit   : TimeUnit) : Function<Flowable<out Throwable>, Flowable<*>>{

  override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
    // Local to each apply call, so every subscription counts from zero.
    var retryCount = 0
    return attempts
        .flatMap { throwable ->
          if (++retryCount < maxAttempts) {
            Flowable.timer(delay.toLong(), timeUnit)
          } else Flowable.error(throwable)
        }
  }
}
