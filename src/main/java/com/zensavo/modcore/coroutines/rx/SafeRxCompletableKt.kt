package com.zensavo.modcore.coroutines.rx

import io.reactivex.internal.operators.completable.CompletableCreate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Creates an instance of a cold Completable that runs the given coroutine on subscription.
 * Coroutine on [createCompletable] shouldn't have any [Job] in its context, its lifecycle is managed by
 * the Disposable handle.
 */
@Suppress("UNCHECKED_CAST")
fun createCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): CompletableCreate {
    // A Job in the context would tie the coroutine to an outside lifecycle, so it is rejected up
    // front.
    require(context[Job] == null) {
        "Completable context cannot contain job in it. " +
                "Its lifecycle should be managed via Disposable handle. Had $context"
    }
    val onSubscribe = CoroutineOnSubscribe<Unit>(
        context,
        block,
        0
    )
    // Cold: the coroutine starts once per subscription.
    return CompletableCreate(onSubscribe)
}

/** Same as [createCompletable]. */
fun safeRxCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): CompletableCreate = createCompletable(context, block)
