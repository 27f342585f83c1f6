/*
 * RxJava Function that ignores its input and always throws NullPointerException on apply.
 */
package com.zensavo.architecture.mvi.extension

import io.reactivex.functions.Function

class ReactiveFunctionWrapper : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        throw NullPointerException()
    }

}
