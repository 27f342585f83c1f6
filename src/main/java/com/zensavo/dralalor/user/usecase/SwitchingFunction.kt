/*
 * Adapts a Kotlin function to an RxJava Function: apply casts the stored mapper to the function
 * type picked by the kind code, calls it with the event, and casts the result back to T2.
 */
package com.zensavo.dralalor.user.usecase

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import lambdas.DispatchingFunction

/**
 * Forwards to [mapper], cast to the function type selected by [kind].
 */
class SwitchingFunction<T, T2> internal constructor(private val kind: Int, private val mapper: Function1<T, T2>) :
    Function<T, T2?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(event: T): T2? = when (kind) {
        // Kinds 0 and 2 go through IndexedFunction and yield a Pair or a SingleSource. Kinds 1 and
        // 3 go through EventCallback and yield a CompletableSource. Any other kind uses
        // DispatchingFunction.
        0 -> (mapper as IndexedFunction).invoke(event) as Pair<*, *>? as T2?
        1 -> (mapper as EventCallback).invoke(event) as CompletableSource? as T2?
        2 -> (mapper as IndexedFunction).invoke(event) as SingleSource<*>? as T2?
        3 -> (mapper as EventCallback).invoke(event) as CompletableSource? as T2?
        else -> (mapper as DispatchingFunction).invoke(event) as CompletableSource? as T2?
    }
}
