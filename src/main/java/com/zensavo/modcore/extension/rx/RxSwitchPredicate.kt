package com.zensavo.modcore.extension.rx

import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function returning a Boolean to an RxJava [Predicate]; [kind] tells which call site created it.
 */
class RxSwitchPredicate(private val function: (Any?) -> Any?, val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = function(value) as Boolean
}
