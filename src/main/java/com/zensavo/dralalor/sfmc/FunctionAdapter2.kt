package com.zensavo.dralalor.sfmc

import io.reactivex.SingleSource
import io.reactivex.functions.Function

// kind 0 yields a Result, any other kind a SingleSource
class FunctionAdapter2(private val kind: Int, private val delegate: Function1<Any, Any>) : Function<Any, Any> {
    /**
     * Only casts the delegate's output, so a mismatched kind fails at runtime here.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> delegate(p0) as SfmcAttributesPublisher.Result
            else -> delegate(p0) as SingleSource<*>
        }
    }
}
