/*
 * Adapts a Kotlin one-argument function to RxJava's Function. It casts the delegate to a type
 * chosen by kind and casts the result to R. Kind 4 calls the delegate as given. Every other kind
 * casts first, so a delegate of another type throws ClassCastException when apply runs.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import io.reactivex.functions.Function

class DelegatingFunction<R : Any>(
    val kind: Int,
    val delegate: Function1<Any, Any>
) : Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): R =
        when (kind) {
            0 -> (delegate as ActionMapper)(it)
            1 -> (delegate as PresenterFunction)(it)
            2 -> (delegate as KitchenwareFetchFunction)(it)
            3 -> (delegate as KitchenwareFetchFunction)(it)
            4 -> delegate(it)
            5 -> (delegate as SelectionMapFunction)(it)
            6 -> (delegate as ActionMapper)(it)
            7 -> (delegate as PresenterFunction)(it)
            8 -> (delegate as ActionMapper)(it)
            9 -> (delegate as PresenterFunction)(it)
            else -> (delegate as ActionMapper)(it)
        } as R
}
