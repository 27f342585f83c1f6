/*
 * RxJava Function that ignores the given Throwable and always throws NullPointerException on
 * apply.
 */
package com.zensavo.architecture.mvi.extension

import io.reactivex.functions.Function

class MapToActionResult6<T, R> : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        throw NullPointerException()
    }
}
