/*
 * RxJava Function3 for combineLatest that never yields a result, since apply always throws
 * NullPointerException.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.functions.Function3

/**
 * Function for combine latest to completable
 */
class CombineLatestToCompletableFunction3<T1 : Any, T2 : Any, T3 : Any, R : Any>: Function3<T1, T2, T3, R> {
    override fun apply(valueA: T1, valueB: T2, valueC: T3): R {
        throw NullPointerException()
    }
}
