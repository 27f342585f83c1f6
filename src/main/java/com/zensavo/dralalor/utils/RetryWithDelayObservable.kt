/*
 * Serves as an Observable retryWhen handler that resubscribes five seconds after each error on the
 * computation scheduler. It passes the error on only once the counter reaches Int.MAX_VALUE.
 */
package com.zensavo.dralalor.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RetryWithDelayObservable() : Function<Observable<out Throwable>, Observable<*>> {

  /**
   * Held on the instance, so it keeps counting across every apply call on the same handler.
   */
  private var retryCount: Int = 0

  override fun apply(attempts: Observable<out Throwable>): Observable<*> {
    return attempts
        .flatMap({ throwable ->
          if (++retryCount < Int.MAX_VALUE) {
            Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
          } else Observable.error(throwable)
        }, Int.MAX_VALUE)
  }
}
