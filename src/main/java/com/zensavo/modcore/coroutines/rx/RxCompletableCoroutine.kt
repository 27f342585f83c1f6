package com.zensavo.modcore.coroutines.rx

import io.reactivex.CompletableEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * initParentJob is false so the coroutine is not tied to a parent job; disposal of the Rx handle
 * controls its lifetime.
 */
@OptIn(InternalCoroutinesApi::class)
internal class RxCompletableCoroutine(
    parentContext: CoroutineContext,
    @JvmField val emitter: CompletableEmitter
) : AbstractCoroutine<Unit>(parentContext, initParentJob = false, active = true) {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        try {
            // When the emitter does not accept the error, it is logged rather than lost.
            if (!emitter.tryOnError(cause)) {
                logUnhandledException(context, cause)
            }
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            // Keeps the emitter's own failure attached to the original cause in the log.
            cause.addSuppressed(e)
            logUnhandledException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        try {
            emitter.onComplete()
        } catch (e: Throwable) { // Contract is that we don't crash, but log internal rx exception
            logUnhandledException(context, e)
        }
    }
}
