package com.zensavo.modcore.coroutines.rx

import io.reactivex.SingleEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

/**
 * Same error handling as RxCompletableCoroutine, but delivers the computed value on success.
 */
internal class RxSingleCoroutine<T : Any>(
    parentContext: CoroutineContext,
    @JvmField val emitter: SingleEmitter<T>
) : AbstractCoroutine<T>(parentContext, initParentJob = false, active = true) {
    override fun y0(cause: Throwable, handled: Boolean) {
        try {
            if (!emitter.b(cause)) {
                logUnhandledException(context, cause)
            }
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            cause.addSuppressed(e)
            logUnhandledException(context, cause)
        }
    }

    override fun z0(value: T) {
        try {
            emitter.onSuccess(value)
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            logUnhandledException(context, e)
        }
    }
}
