package com.zensavo.dralalor.extension

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Flowable performing a delay function only how much time is necessary
 * Useful to call "delay" and remove execution time from the delay
 */
class ElapsedDelayFunction(private val startTime: Ref.LongRef, private val timeoutSeconds: Long) : Function<Any, Publisher<out Any>> {

    /**
     * The receiver is the time already spent since the start; 5 s timeout after 1200 ms elapsed
     * waits 3800 ms.
     */
    override fun apply(t: Any): Publisher<out Any> = with(System.currentTimeMillis() - startTime.element) {
        // Clamped to zero so an overrun request triggers the next step at once instead of a
        // negative delay.
        Flowable.timer((TimeUnit.SECONDS.toMillis(timeoutSeconds) - this).coerceAtLeast(0), TimeUnit.MILLISECONDS)
    }
}
