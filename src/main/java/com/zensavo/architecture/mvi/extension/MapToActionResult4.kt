package com.zensavo.architecture.mvi.extension

class MapToActionResult4 : Function1<Throwable, Any> {
    override fun invoke(it: Throwable): Any {
        throw NullPointerException()
    }
}
