/*
 * Turns a DetailActionFunction (kind 0) or a presenter step (any other kind) into an Rx Predicate.
 * A function of the wrong class, or a result that isn't Boolean, throws ClassCastException.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import io.reactivex.functions.Predicate

class FilterPredicate(val kind: Int, val function: (Any?) -> Any?) : Predicate<Any> {
    override fun test(t1: Any): Boolean {
        return when (kind) {
            0 -> {
                (function as DetailActionFunction).invoke(t1) as Boolean
            }
            else -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as Boolean
            }
        }
    }
}
