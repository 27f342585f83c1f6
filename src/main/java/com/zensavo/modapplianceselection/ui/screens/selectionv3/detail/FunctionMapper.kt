/*
 * Casts the wrapped function's result to String for kind 0, List for kind 1 and Int for other
 * kinds. A result of the wrong type fails at this step with ClassCastException instead of further
 * downstream.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import io.reactivex.functions.Function

/**
 * Rx mapper delegating to [function]; [kind] selects the expected result type.
 */
class FunctionMapper(val kind: Int, val function: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> {
                function.invoke(t) as String?
            }
            1 -> {
                function.invoke(t) as List<*>?
            }
            else -> {
                function.invoke(t) as Int?
            }
        }
    }
}
