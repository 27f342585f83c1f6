/*
 * Bridges the screen's Kotlin lambdas to RxJava operators such as map and flatMap, which take a
 * Function. The type code does not change what is called, since every branch calls the wrapped
 * lambda with the same input. It only fixes the class the lambda is cast to and the class its
 * result must have. A mismatch between the code and the lambda or its output throws
 * ClassCastException inside the operator, which RxJava passes downstream as an error.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper

import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin lambda to an RxJava [Function]; [type] tells which lambda [function] is and what it returns.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingFunction<T : Any, R : Any>(val type: Int, val function: Function1<*, *>) : Function<T, R> {
    override fun apply(input: T): R {
        val result: Any = when (type) {
            // Codes pair with their callers: for example, ApplianceDetailActionFunction type 1
            // wraps a type 0 instance under code 0, so that lambda's output must be an
            // EditionType.
            0 -> (function as ApplianceDetailActionFunction).invoke(input) as EditionType
            1 -> (function as Function1<Any?, Any?>).invoke(input) as MaybeSource<*>
            2 -> (function as ApplianceDetailMapper).invoke(input) as ApplianceSelectionV3ActivityForResultHelper.ForResultDataType
            3 -> (function as EditionActionMapper).invoke(input) as SingleSource<*>
            4 -> (function as EditionActionMapper).invoke(input) as SingleSource<*>
            5 -> (function as ApplianceDetailActionFunction).invoke(input) as ObservableSource<*>
            6 -> (function as ApplianceDetailMapper).invoke(input) as Int
            7 -> (function as ApplianceDetailActionFunction).invoke(input) as ObservableSource<*>
            8 -> (function as ApplianceDetailMapper).invoke(input) as ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionSuccess
            9 -> (function as ApplianceDetailActionFunction).invoke(input) as SingleSource<*>
            10 -> (function as ApplianceDetailActionFunction).invoke(input) as SingleSource<*>
            11 -> (function as ApplianceDetailMapper).invoke(input) as String
            12 -> (function as ApplianceDetailActionFunction).invoke(input) as SingleSource<*>
            13 -> (function as ApplianceDetailMapper).invoke(input) as Boolean
            14 -> (function as ApplianceDetailActionFunction).invoke(input) as ApplianceDetailViewModel.EditionAction
            15 -> (function as Function1<Any?, Any?>).invoke(input) as SingleSource<*>
            16 -> (function as Function1<Any?, Any?>).invoke(input) as SingleSource<*>
            else -> (function as ApplianceDetailActionFunction).invoke(input) as SingleSource<*>
        }
        // The cast to R is unchecked and erased, so a wrong R only fails where downstream code
        // uses the value.
        return result as R
    }
}
