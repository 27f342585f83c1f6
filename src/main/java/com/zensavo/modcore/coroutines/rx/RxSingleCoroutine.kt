package com.zensavo.modcore.coroutines.rx

import io.reactivex.SingleEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Same error handling as RxCompletableCoroutine, but delivers the computed value on success.
 */
@OptIn(InternalCoroutinesApi::class)
internal class RxSingleCoroutine<T : Any>(
    parentContext: CoroutineContext,
    @JvmField val emitter: SingleEmitter<T>
) : AbstractCoroutine<T>(parentContext, initParentJob = false, active = true) {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        try {
            if (!emitter.tryOnError(cause)) {
                logUnhandledException(context, cause)
            }
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            cause.addSuppressed(e)
            logUnhandledException(context, cause)
        }
    }

    override fun onCompleted(value: T) {
        try {
            emitter.onSuccess(value)
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            logUnhandledException(context, e)
        }
    }
}
