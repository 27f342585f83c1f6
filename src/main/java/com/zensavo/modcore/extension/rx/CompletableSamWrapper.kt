/*
 * RxJava Function whose apply throws NullPointerException instead of mapping anything.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.functions.Function

class CompletableSamWrapper: Function<Any?, Any> {
    override fun apply(t: Any): Any {
        throw NullPointerException()
    }
}
