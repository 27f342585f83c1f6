package com.zensavo.architecture.mvi.extension

import io.reactivex.functions.Function

class MapToActionResult6<T, R> : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {
        throw NullPointerException()
    }
}
