/*
 * Lets the Kotlin lambdas of this module serve as RxJava Function objects for operators such as
 * map and flatMapSingle. apply runs the delegate and casts the result by caseIndex: to a source
 * type for the flatMap variants, or to a plain value for map. Generic arguments are erased, so
 * only the raw type is checked, and the final cast to O is unchecked. A wrong element type
 * therefore fails later, where the value is used.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function], casting the result to the type each case expects.
 */
class MappingFunction<I, O>(
    val caseIndex: Int,
    val delegate: Function1<I, Any?>
) : Function<I, O> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I & Any): O =
        when (caseIndex) {
            0 -> delegate.invoke(input) as SingleSource<*>
            1 -> delegate.invoke(input) as SingleSource<*>
            2 -> delegate.invoke(input) as CompletableSource
            3 -> delegate.invoke(input) as SingleSource<*>
            4 -> delegate.invoke(input) as SingleSource<*>
            5 -> delegate.invoke(input) as Iterable<*>
            6 -> delegate.invoke(input) as SingleSource<*>
            7 -> delegate.invoke(input) as ObservableSource<*>
            8 -> delegate.invoke(input) as SingleSource<*>
            9 -> delegate.invoke(input) as SingleSource<*>
            // Index 10 is a map step in ApplianceSelectionLambda case 2, so it expects a List
            // value rather than a source.
            10 -> delegate.invoke(input) as List<*>
            11 -> delegate.invoke(input) as ObservableSource<*>
            // Index 12 is used with flatMapSingle, so its delegate must return a SingleSource.
            12 -> delegate.invoke(input) as SingleSource<*>
            13 -> delegate.invoke(input) as SingleSource<*>
            14 -> delegate.invoke(input) as Pair<*, *>
            15 -> delegate.invoke(input) as FullQualifiedUserAppliance
            16 -> delegate.invoke(input) as CompletableSource
            17 -> delegate.invoke(input) as SingleSource<*>
            18 -> delegate.invoke(input) as ObservableSource<*>
            19 -> delegate.invoke(input) as Pair<*, *>
            20 -> delegate.invoke(input) as ObservableSource<*>
            else -> delegate.invoke(input) as ObservableSource<*>
        } as O
}
