package com.zensavo.modconfiguration.api.extension

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Combines the latest values of both sources into a [Single] and subscribes to it.
 */
inline fun <T1, T2, R> combineLatestToSingle(
    sourceA: Observable<T1>,
    sourceB: Observable<T2>,
    crossinline combiner: (T1, T2) -> Single<R>,
): Single<R> =
    Observable.combineLatest(
        sourceA,
        sourceB,
        BiFunction<T1, T2, Single<R>> { valueA, valueB -> combiner(valueA, valueB) },
    )
        .firstOrError()
        .flatMap { it }
