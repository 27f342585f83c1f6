package com.zensavo.modscheduling.ui.configuration

import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an Rx predicate.
internal class Function1Predicate<T : Any>(val function: Function1<T, Boolean>) : Predicate<T> {
    /**
     * The result of the wrapped function is returned unchanged.
     */
    override fun test(t: T): Boolean = function.invoke(t)
}
