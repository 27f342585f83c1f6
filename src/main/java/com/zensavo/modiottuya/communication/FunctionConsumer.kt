package com.zensavo.modiottuya.communication

import io.reactivex.functions.Consumer

/**
 * Hands each value to the wrapped function; its result is dropped.
 */
class FunctionConsumer(val kind: Int, val function: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
