/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Function, with
 * an integer kind choosing how the result is produced. For kinds 3, 4 and 6 the wrapped function
 * is run only for its effect, and apply returns an empty Observable cast to R. For any other kind,
 * including values outside 0 to 28, apply returns whatever the wrapped function returns. The kind
 * is fixed at construction, so one instance always takes the same branch.
 */
package com.zensavo.dralalor.iot.manager

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The function is kept with star projections and cast to concrete types only inside apply. If its
 * real parameter or result types do not match T or R, the ClassCastException appears when it is
 * invoked or when its result is used, not when the dispatcher is built.
 */
class FunctionDispatcher<T, R>(private val kind: Int, val function: Function1<*, *>) :
    Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R = when (kind) {
        0 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        1 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        2 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        // Example: with kind 3 and a function that logs its input, apply(x) runs the log and
        // yields Observable.empty(). The cast to R is unchecked, so this result fits only where R
        // is an Observable type.
        3 -> (this.function as kotlin.jvm.functions.Function1<T, Unit>).invoke(t).let { Observable.empty<Any>() } as R
        4 -> (this.function as kotlin.jvm.functions.Function1<T, Unit>).invoke(t).let { Observable.empty<Any>() } as R
        5 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        6 -> (this.function as kotlin.jvm.functions.Function1<T, Unit>).invoke(t).let { Observable.empty<Any>() } as R
        7 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        8 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        9 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        10 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        11 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        12 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        13 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        14 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        15 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        16 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        17 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        18 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        19 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        20 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        21 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        22 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        23 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        24 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        25 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        26 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        27 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        28 -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
        else -> (this.function as kotlin.jvm.functions.Function1<T, R>).invoke(t)
    }
}
