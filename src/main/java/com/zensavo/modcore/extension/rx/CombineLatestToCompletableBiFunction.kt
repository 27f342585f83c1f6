/*
 * RxJava BiFunction whose apply returns no value: each call throws NullPointerException.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.functions.BiFunction

/**
 * BiFunction for combine latest to completable
 */
class CombineLatestToCompletableBiFunction<T1 : Any, T2 : Any, R : Any>: BiFunction<T1, T2, R> {
    override fun apply(valueA: T1, valueB: T2): R {
        throw NullPointerException()
    }
}
