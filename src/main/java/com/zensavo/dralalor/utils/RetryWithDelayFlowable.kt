package com.zensavo.dralalor.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Each instance keeps one retry counter that is never reset, so an instance should not be shared
 * between subscriptions.
 */
class RetryWithDelayFlowable(val maxAttempts : Int,
                                     val delay      : Int,
                                     val timeUnit   : TimeUnit) : Function<Flowable<out Throwable>, Flowable<*>>{

  private var retryCount: Int = 0

  override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
    return attempts
        .flatMap { throwable ->
          if (++retryCount < maxAttempts) {
            Flowable.timer(delay.toLong(), timeUnit)
          } else Flowable.error(throwable)
        }
  }
}
