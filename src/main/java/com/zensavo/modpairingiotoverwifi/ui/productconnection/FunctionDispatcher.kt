/*
 * Lets one class act as an Rx Function for several Kotlin callbacks. delegateIndex picks the type
 * the untyped delegate is cast to and the Rx type its result must have. ProductConnectionLambda
 * wraps each callback with a fixed index before passing it to map, flatMap or flatMapCompletable.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Adapts the Kotlin function selected by [delegateIndex] to an Rx [Function]. */
class FunctionDispatcher<T : Any, R : Any>(
    val delegateIndex: Int,
    val delegate: Function1<*, *>
) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun apply(input: T): R {
        // The delegate must have the type its index expects, or the cast throws
        // ClassCastException. Casts to CompletableSource, SingleSource or InternetConnectionState
        // are checked at runtime, but the cast to R is not, because of erasure. Any index above 7,
        // and any negative index, falls to the else branch.
        return when (delegateIndex) {
            0 -> (delegate as ProductConnectionLambda).invoke(input) as CompletableSource as R
            1 -> (delegate as ProductConnectionFunction).invoke(input) as SingleSource<*> as R
            2 -> (delegate as ProductConnectionLambda).invoke(input) as CompletableSource as R
            3 -> (delegate as Function1<Any?, Any?>).invoke(input) as SingleSource<*> as R
            4 -> (delegate as ProductConnectionLambda).invoke(input) as CompletableSource as R
            5 -> (delegate as Function1<Any?, Any?>).invoke(input) as InternetConnectionState as R
            6 -> (delegate as ApplianceEditionLambda).invoke(input) as CompletableSource as R
            7 -> (delegate as ProductConnectionLambda).invoke(input) as CompletableSource as R
            else -> (delegate as ProductConnectionFunction).invoke(input) as SingleSource<*> as R
        }
    }
}
