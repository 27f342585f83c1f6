/*
 * Adapts a Kotlin one-argument function into an RxJava Function returning a CompletableSource, for
 * use with flatMapCompletable. Kinds 0 to 2 cast the wrapped function to TuyaManagerFunction; any
 * other kind casts it to TuyaOtaRefreshFunction.
 */
package com.zensavo.modiottuya.communication

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class FunctionAdapter2(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any, CompletableSource> {
    override fun apply(value: Any): CompletableSource {
        when (this.kind) {
            // A wrong function type for the kind, or a result that is not a CompletableSource,
            // ends in ClassCastException.
            0 -> return (function as TuyaManagerFunction).invoke(value) as CompletableSource
            1 -> return (function as TuyaManagerFunction).invoke(value) as CompletableSource
            2 -> return (function as TuyaManagerFunction).invoke(value) as CompletableSource
            else -> return (function as TuyaOtaRefreshFunction).invoke(value) as CompletableSource
        }
    }
}
