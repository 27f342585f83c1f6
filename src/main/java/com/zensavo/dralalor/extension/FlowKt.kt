/*
 * Kotlin Flow operators that reshape an upstream flow. One fails the flow when no first element
 * arrives in time. One limits output to one element per second and keeps only the newest waiting
 * value. One pairs each appliance availability with the value before it. Each operator is
 * independent and can be chained onto any flow.
 */
package com.zensavo.dralalor.extension

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlin.time.Duration

internal fun <T> Flow<T>.firstTimeout(timeout: Duration): Flow<T> {
    return channelFlow {
        coroutineScope {
            val jobTimeout = launch {
                delay(timeout)
                // The exception cancels the enclosing scope, which fails the whole flow.
                throw FirstTimeoutException("Timed out waiting for first element after $timeout")
            }
            launch {
                this@firstTimeout
                    .collect {
                        // Cancelling on each element is harmless, since after the first element
                        // the timer is already cancelled.
                        jobTimeout.cancel()
                        send(it)
                    }
            }
        }
    }
}

/**
 * Emits at most one element per second, keeping only the latest pending one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<T>.throttleOldestByDelay(): Flow<T> {
    return buffer(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).flatMapConcat { value ->
        flow {
            emit(value)
            // Holding the inner flow for one second keeps flatMapConcat busy, so new values wait
            // in the single-slot buffer. For example, if A, B and C arrive within 100 ms, A is
            // emitted at once, C replaces B, and C is emitted about one second later.
            delay(1000)
        }
    }
}

/**
 * runningFold emits its seed first. For inputs X then Y, the output is (NoAppliance, NoAppliance),
 * then (NoAppliance, X), then (X, Y).
 */
internal fun Flow<AspiIotApplianceAvailability>.withPrevious() =
    map { newValue: AspiIotApplianceAvailability -> newValue to newValue }
        .runningFold<Pair<AspiIotApplianceAvailability, AspiIotApplianceAvailability>, Pair<AspiIotApplianceAvailability, AspiIotApplianceAvailability>>(
            AspiIotApplianceAvailability.NoAppliance to
                AspiIotApplianceAvailability.NoAppliance,
        ) { (_: AspiIotApplianceAvailability, oldPrevious: AspiIotApplianceAvailability),
            (newValue: AspiIotApplianceAvailability, _: AspiIotApplianceAvailability),
            ->
            oldPrevious to newValue
        }
