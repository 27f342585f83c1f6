/*
 * Bridges coroutines into RxJava2 create operators: the stored block is either a suspend lambda,
 * run for a Completable or Single, or a Flow, collected for an Observable, and the Rx create
 * wrapper that calls subscribe picks which. Each subscription starts a fresh coroutine and
 * registers an RxCancellable, so disposing the Rx side cancels it.
 */
package com.zensavo.modcore.coroutines.rx

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Basic blocks of SafeXxx implementation
 */
@OptIn(InternalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class CoroutineOnSubscribe<T : Any> private constructor(
    private val context: CoroutineContext,
    private val block: Any
) : CompletableOnSubscribe,
    SingleOnSubscribe<T>,
    ObservableOnSubscribe<T> {

    constructor(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
        kind: Int
    ) : this(context, block as Any)

    constructor(
        context: CoroutineContext,
        flow: Flow<T>
    ) : this(context, flow as Any)

    /**
     * newCoroutineContext adds Dispatchers.Default when the context names no dispatcher. The
     * coroutine is both receiver and completion, so its onCompleted or onCancelled hands the
     * outcome to the emitter.
     */
    override fun subscribe(subscriber: CompletableEmitter) {
        val newContext = GlobalScope.newCoroutineContext(context)
        val job = RxCompletableCoroutine(newContext, subscriber)
        subscriber.setCancellable(RxCancellable(job))
        @Suppress("UNCHECKED_CAST")
        CoroutineStart.DEFAULT.invoke(
            block as suspend RxCompletableCoroutine.() -> Unit,
            job,
            job
        )
    }

    override fun subscribe(subscriber: SingleEmitter<T>) {
        val newContext = GlobalScope.newCoroutineContext(context)
        val job = RxSingleCoroutine<T>(newContext, subscriber)
        subscriber.setCancellable(RxCancellable(job))
        @Suppress("UNCHECKED_CAST")
        CoroutineStart.DEFAULT.invoke(
            block as suspend RxSingleCoroutine<T>.() -> T,
            job,
            job
        )
    }

    override fun subscribe(subscriber: ObservableEmitter<T>) {
        // Unconfined runs collection on the subscribing thread until the first suspension unless
        // the context names a dispatcher; ATOMIC keeps the job from being cancelled before it
        // starts.
        val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
            try {
                (block as Flow<T>).collect { value ->
                    subscriber.onNext(value)
                }
                subscriber.onComplete()
            } catch (e: Throwable) {
                // A cancellation, such as one caused by disposal, ends the stream with onComplete
                // instead of an error.
                if (e !is CancellationException) {
                    if (!subscriber.tryOnError(e)) {
                        logUnhandledException(coroutineContext, e)

                    }
                } else {
                    subscriber.onComplete()
                }
            }
        }
        subscriber.setCancellable(RxCancellable(job as AbstractCoroutine<*>))
    }
}
