/*
 * Adapts stored functions to RxJava callbacks: as a BiConsumer it hands both values to an
 * ApplianceEditionFunction and discards the result; as a Predicate it calls a function and casts
 * its result to Boolean.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Predicate

class CallbackAdapter(
    private val function: Function<*>,
    private val kind: Int
) : Predicate<Any>, BiConsumer<Any?, Any?> {
    override fun accept(t1: Any?, t2: Any?) {
        (function as ApplianceEditionFunction).invoke(t1, t2)
    }

    override fun test(t: Any): Boolean {
        return when (kind) {
            // Kind 1 and any kind other than 2 both need an ApplianceDetailMapper; a wrong
            // function type or a non-Boolean result throws ClassCastException.
            1 -> (function as ApplianceDetailMapper).invoke(t) as Boolean
            2 -> (function as Function1<Any, Any?>).invoke(t) as Boolean
            else -> (function as ApplianceDetailMapper).invoke(t) as Boolean
        }
    }
}
