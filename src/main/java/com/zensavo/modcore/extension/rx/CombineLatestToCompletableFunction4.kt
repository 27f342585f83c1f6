/*
 * Four-argument RxJava Function4 counterpart of the others; its apply throws NullPointerException
 * on every call.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.functions.Function4

class CombineLatestToCompletableFunction4<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>: Function4<T1, T2, T3, T4, R> {
    override fun apply(valueA: T1, valueB: T2, valueC: T3, valueD: T4): R {
        throw NullPointerException()
    }
}
