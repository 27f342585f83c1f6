/*
 * Function object that ignores its argument and always throws NullPointerException when invoked.
 */
package com.zensavo.architecture.mvi.extension

class MapToActionResult3 : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        throw NullPointerException()
    }
}
