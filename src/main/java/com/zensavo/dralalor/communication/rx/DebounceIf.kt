package com.zensavo.dralalor.communication.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Holds back each item that matches [predicate] for [timeout], and drops it when a newer item
 * comes first; the other items pass at once.
 */
fun <T : Any> Observable<T>.debounceIf(
    timeout: Long = 500L,
    unit: TimeUnit,
    predicate: (T) -> Boolean
): Observable<T> =
    switchMap { item ->
        if (predicate(item)) Observable.just(item).delay(timeout, unit) else Observable.just(item)
    }
