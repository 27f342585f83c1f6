package com.zensavo.modcore.extension.rx

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function]; [kind] tells which call site created it.
 */
class RxSwitchFunction(val kind: Int, private val function: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = function(value)!!
}
