package com.zensavo.dralalor.sfmc

import io.reactivex.SingleSource
import io.reactivex.functions.Function

// kind 0 yields a Result, any other kind a SingleSource
class FunctionAdapter2(private val kind: Int, private val delegate: Function1<Any, Any>) : Function<Any, Any> {
    /**
     * Only casts the delegate's output, so a mismatched kind fails at runtime here.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> delegate(input) as SfmcAttributesPublisher.Result
            else -> delegate(input) as SingleSource<*>
        }
    }
}
