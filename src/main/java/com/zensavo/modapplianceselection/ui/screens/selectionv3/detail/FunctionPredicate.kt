/*
 * Wraps any plain function as an Rx Predicate. Every kind casts the function's result to Boolean,
 * so a result that isn't Boolean throws ClassCastException.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import io.reactivex.functions.Predicate

/**
 * Rx predicate delegating to [function].
 */
class FunctionPredicate(val kind: Int, val function: (Any?) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return when (kind) {
            0 -> {
                function.invoke(t) as Boolean
            }
            else -> {
                function.invoke(t) as Boolean
            }
        }
    }
}
