package com.zensavo.architecture.mvi.viewmodel

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function]; [kind] tells which call site created it.
 */
class ResultMapper<T : Any, R : Any>(val kind: Int, private val mapper: (T) -> R) : Function<T, R> {
    /**
     * kind plays no part here; the call only delegates to mapper.
     */
    override fun apply(input: T): R = mapper.invoke(input)
}
