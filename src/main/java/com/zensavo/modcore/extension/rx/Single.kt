/*
 * Adds list helpers to RxJava Single. Each list-valued Single is unrolled into an Observable with
 * fromIterable, filtered or mapped per element, then gathered back with toList, so the result is a
 * Single of a new list in the original order.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

fun <T : Any, R> Single<T>.flatMapSingle(completable: (T) -> SingleSource<R>): Single<R> =
        flatMap { completable(it) }

/**
 * Keeps elements for which predicate is true, e.g. [1, 2, 3] with an odd test gives [1, 3]; an
 * empty list yields an empty list.
 */
fun <T : Any> Single<List<T>>.filterToSingleList(predicate: (T) -> Boolean): Single<List<T>> =
        flatMapObservable { Observable.fromIterable(it) }
                .filter { predicate(it) }
                .toList()

/**
 * Null results are dropped by mapNotNull before streaming, so the output can be shorter than the
 * input.
 */
fun <T : Any, R : Any> Single<List<T>>.mapAndCollectList(transformation: (T) -> R?): Single<List<R>> =
        flatMapObservable { Observable.fromIterable(it.mapNotNull(transformation)) }
                .toList()

/**
 * R is non-null here, so every element maps to exactly one output.
 */
fun <T : Any, R : Any> Single<out List<T>>.mapFlatToList(transformation: (T) -> R): Single<List<R>> =
        flatMapObservable { Observable.fromIterable(it) }
                .map { transformation(it) }
                .toList()

/** Same as [filterToSingleList]. */
fun <T : Any> Single<List<T>>.filterSingleElementsList(predicate: (T) -> Boolean): Single<List<T>> =
        filterToSingleList(predicate)

/** Same as [mapAndCollectList]. */
fun <T : Any, R : Any> Single<List<T>>.mapSingleElementsList(transformation: (T) -> R?): Single<List<R>> =
        mapAndCollectList(transformation)

/**
 * Runs the [Completable] built from the value, then emits the value.
 */
fun <T : Any> Single<T>.andThen(completable: (T) -> Completable): Single<T> =
        flatMap { value -> completable(value).andThen(Single.just(value)) }
