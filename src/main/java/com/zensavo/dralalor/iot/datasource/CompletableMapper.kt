/*
 * Adapts a Kotlin function to an RxJava Function; in mode 8 it runs the function only for its
 * effects and returns a Flowable that never emits.
 */
package com.zensavo.dralalor.iot.datasource

import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableNever

class CompletableMapper(
    val mode: Int,
    val mapper: Function1<Any?, Any?>,
) : Function<Any, Any?> {
    override fun apply(p0: Any): Any? {
        return when (mode) {
            8 -> {
                mapper.invoke(p0)
                FlowableNever.INSTANCE
            }
            else -> mapper.invoke(p0)
        }
    }
}
