/*
 * Channel flow operator whose collection either runs the abstract k with the collector directly or
 * falls back to the superclass's channel-based path. The fast path in c applies only when capacity
 * is Channel.OPTIONAL_CHANNEL and merging this operator's context into the collector's changes
 * nothing, or changes nothing but non-dispatcher elements. Otherwise super.c takes over, and the
 * producer side g(scope) runs k with a SendingCollector bound to that scope.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that collects the upstream flow [g] through [k].
 */
abstract class ChannelFlowOperator<S, T>(
    @JvmField
    val g: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun c(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Contexts equal here means the operator's context adds nothing, so k can run in the
            // caller's coroutine.
            val newContext = collectContext.newCoroutineContext(context) // compute resulting collection context
            // Same context as the collector: collect the upstream directly
            if (newContext == collectContext) return k(collector)
            // Same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Read before the switch, so the wrapper holds the collector's own context rather
                // than newContext.
                val emitContext = coroutineContext
                // SendingCollector and NopCollector are passed through unchanged; any other
                // collector is wrapped with emitContext.
                val undispatchedCollector = when (collector) {
                    is SendingCollector, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, emitContext)
                }
                // Same dispatcher, so only the context elements change and k runs with no
                // dispatch.
                return withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) {
                    k(it)
                }
            }
        }
        // Slow path when cannot be optimized
        return super.c(collector)
    }

    public final override suspend fun g(scope: ProducerScope<T>) = k(SendingCollector(scope))

    abstract suspend fun k(collector: FlowCollector<T>)

    final override fun toString(): String = "$g -> ${super.toString()}"
}
