/*
 * Function reference that logs a Throwable through its bound receiver, which must be Timber's
 * Forest, and returns Unit; any other input fails the cast.
 */
package com.zensavo.modscheduling.ui.list

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

internal class ObserveRelayErrorLogger(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val throwable = input as Throwable
        (receiver as Timber.Forest).e(throwable)
        return Unit
    }
}
