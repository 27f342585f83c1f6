package com.zensavo.modcore.coroutines.rx

import io.reactivex.internal.operators.single.SingleCreate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Creates an instance of a cold Single with a single value computed on a given coroutine.
 * Coroutine on [createSingle] shouldn't have any [Job] in its context, its lifecycle is managed by
 * the Disposable handle.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createSingle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): SingleCreate<T> {
    // Rejects a Job in the context, since cancellation must come only from disposing the Single.
    require(context[Job] == null) {
        "Single context cannot contain job in it." +
                "Its lifecycle should be managed via Disposable handle. Had $context"
    }
    val onSubscribe = CoroutineOnSubscribe<T>(
        context,
        block,
        1
    )
    // Cold: each subscription runs the block again and emits its result once.
    return SingleCreate(onSubscribe)
}
