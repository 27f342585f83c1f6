/*
 * Function object that ignores the given Throwable and always throws NullPointerException instead.
 */
package com.zensavo.architecture.mvi.extension

class MapToActionResult4 : Function1<Throwable, Any> {
    override fun invoke(error: Throwable): Any {
        throw NullPointerException()
    }
}
