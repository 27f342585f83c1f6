/*
 * Runs timers in the caller's scope: countdown passes the elapsed seconds as HH:MM:SS to a
 * callback every delayMillis until its Job is cancelled, and executeDelay runs a block once after
 * a delay.
 */
package com.calverex.smart.call.module.api.util

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun CoroutineScope.countdown(
    delayMillis: Long,
    block: (String) -> Unit
) = launch {
    timerFlow(
        startTime = SystemClock.elapsedRealtime(),
        delay = delayMillis
    )
        .collect {
            // Splits the second count, for example 3725 gives 01:02:05.
            val hour = it / 3600
            val minut = it % 3600 / 60
            val secont = it % 60

            block(String.format("%02d:%02d:%02d", hour, minut, secont))
        }
}

// Emits the whole seconds elapsed since startTime, then waits `delay` ms, forever.
private fun timerFlow(
    startTime: Long,
    delay: Long,
) = flow {
    while (true) {
        // elapsedRealtime is unaffected by wall-clock changes and keeps counting during sleep.
        val runTime = SystemClock.elapsedRealtime() - startTime
        emit(runTime / 1000)
        delay(delay)
    }
}

private fun delayFlow(delay: Long) = flow {
    delay(delay)
    emit(Unit)
}

/**
 * Cancelling the returned Job before the delay ends stops block from running.
 */
fun CoroutineScope.executeDelay(delayMillis: Long, block: () -> Unit) = launch {
    delayFlow(delayMillis)
        .collect {
            block()
        }
}
