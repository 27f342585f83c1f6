/*
 * Adapts one stored Kotlin function to RxJava's Function interface so it can be handed to
 * operators such as map or flatMap. The integer mode chosen at construction decides which function
 * type the stored function is cast to and which result type its output is checked against. Several
 * modes share a function type and differ only in the expected result.
 */
package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import mappers.InitialValuesMapper

/** Exposes a Kotlin function as an Rx [Function]; [mode] selects the expected function and result type. */
class DispatchingFunction<T : Any, R : Any>(val mode: Int, val function: Function1<*, *>) : Function<T, R> {

    /**
     * Each branch pairs a checked cast of the function with a checked cast of its result, so a
     * mode that does not match the stored function or its output throws ClassCastException on the
     * first apply call, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // The outer cast to R is erased at runtime, so only the per-branch cast verifies the
        // result; for example, mode 3 accepts only a String and mode 9 only Unit.
        return when (mode) {
            0 -> (function as ApplianceEditionLambda).invoke(t)
                as SchedulingConfigurationViewModel.ScheduleBuildingResult
            1 -> (function as SingleSourceFunction).invoke(t) as SingleSource<*>
            2 -> (function as ViewModelFunction).invoke(t) as SingleSource<*>
            3 -> (function as ProductConnectionFunction).invoke(t) as String
            4 -> (function as ViewModelFunction).invoke(t) as CompletableSource
            5 -> (function as InitialValuesStreamFunction).invoke(t) as ObservableSource<*>
            6 -> (function as ProductConnectionFunction).invoke(t)
                as SchedulingConfigurationViewModel.UiInitialValues
            7 -> (function as InitialValuesMapper).invoke(t) as InitialValuesConfiguration
            8 -> (function as ProductConnectionFunction).invoke(t) as List<*>
            9 -> (function as ProductConnectionFunction).invoke(t) as Unit
            10 -> (function as ViewModelFunction).invoke(t) as SingleSource<*>
            11 -> (function as ProductConnectionFunction).invoke(t) as SingleSource<*>
            12 -> (function as ProductConnectionFunction).invoke(t) as Schedule
            // Mode 13 repeats mode 5 exactly; every other value, negatives included, reaches the
            // else branch, which expects a SingleSourceLambda returning a SingleSource.
            13 -> (function as InitialValuesStreamFunction).invoke(t) as ObservableSource<*>
            else -> (function as SingleSourceLambda).invoke(t) as SingleSource<*>
        } as R
    }
}
