package com.zensavo.dralalor.splashscreen

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [kind] selects the type the result is cast to.
 */
class DispatchingFunction(private val kind : Int, private val function : (Any) -> Any?) : Function<Any, Any?> {
    /**
     * The cast only narrows the static type; a result of another type throws ClassCastException,
     * and null passes every branch.
     */
    override fun apply(value: Any): Any? = when(kind) {
        0 -> function.invoke(value) as LocaleSelectionResult?
        1, 2, 4, 5, 6, 8 -> function.invoke(value) as SingleSource<*>?
        3, 7, 10 -> function.invoke(value) as SplashScreenPresenter.SplashScreenConfigResult?
        9 -> function.invoke(value) as Boolean?
        11, 12 -> function.invoke(value) as CompletableSource?
        else -> function.invoke(value) as SingleSource<*>?
    }
}
