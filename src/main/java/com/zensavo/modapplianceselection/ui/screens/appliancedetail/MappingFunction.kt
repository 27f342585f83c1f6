package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import io.reactivex.functions.Function

/**
 * Wraps a one-argument function as an RxJava Function; kind 0 casts its result to List, any other
 * kind to String, throwing on mismatch.
 */
class MappingFunction(
    private val kind: Int,
    private val function: Function1<Any, Any?>
) : Function<Any, Any?> {


    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> function.invoke(t) as List<*>?
            else -> function.invoke(t) as String?
        }
    }
}
