/*
 * A function reference that logs a throwable through its receiver, which must be a Timber.Forest;
 * any other receiver makes the call throw ClassCastException.
 */
package com.zensavo.moduser.api.user.repository

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

internal class RcuBrandBaseUrlErrorLogger(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    desc: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, desc, flags), Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable) {
        (receiver as Timber.Forest).e(throwable)
    }
}
