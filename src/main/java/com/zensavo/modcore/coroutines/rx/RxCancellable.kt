/*
 * Lets disposing an Rx emitter cancel the coroutine that feeds it.
 */
package com.zensavo.modcore.coroutines.rx

import io.reactivex.functions.Cancellable
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class RxCancellable(
    @JvmField val job: AbstractCoroutine<*>
) : Cancellable {
    override fun cancel() {
        // Cancels with the default CancellationException.
        job.cancel(null)
    }
}
