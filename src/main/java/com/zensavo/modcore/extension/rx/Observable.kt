package com.zensavo.modcore.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Flat maps each item to the [Completable] built by [completable] and emits the item once it completes.
 */
fun <T> Observable<T>.flatMapCompletable(completable: (T) -> Completable): Observable<T> =
    flatMap { item -> completable(item).andThen(Observable.just(item)) }

/**
 * Combination of [filter] and [map] to select only successful results and map them to their values.
 */
fun <T> Observable<Result<T>>.filterAndMap(): Observable<T> = filter { result ->
    result.isSuccess
}.map { result ->
    result.getOrThrow()
}

/**
 * Pairs each item with the previous one, using [initialValue] as seed.
 * Variation of scan with a seed, will always emit a pair of [initialValue] as first item.
 */
fun <T> Observable<T>.scanWithInitial(
    initialValue: T
): Observable<Pair<T, T>> {
    val seed = Pair(initialValue, initialValue)
    // With seed i and items a, b, this emits (i, i), (i, a), (a, b).
    return map { it }.scan(seed) { pair, o ->
        val latestValue = pair.second
        Pair(latestValue, o)
    }
}

/** Same as [scanWithInitial]. */
fun <T> Observable<T>.withPrevious(initialValue: T): Observable<Pair<T, T>> = scanWithInitial(initialValue)

/**
 * Applies [transformer] to this whole stream, as [Observable.compose] does.
 */
fun <T, R> Observable<T>.composeWith(transformer: (Observable<T>) -> ObservableSource<R>): Observable<R> =
    compose { upstream -> transformer(upstream) }

/**
 * Makes the `when` it ends exhaustive, so a missing branch fails to compile.
 */
val <T> T.exhaustive: T get() = this
