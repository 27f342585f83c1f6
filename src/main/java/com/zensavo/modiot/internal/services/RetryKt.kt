package com.zensavo.modiot.internal.services

/**
 * Longest wait between two attempts.
 */
internal const val MAX_BACKOFF_MILLIS = 30_000L

/**
 * Runs the block again and again, doubling the wait each time up to [MAX_BACKOFF_MILLIS], until
 * the retry is cancelled or its thread interrupted.
 */
internal fun Retry.runUntilCancelled() {
    while (!cancelled) {
        attempts.incrementAndGet()
        block()
        try {
            Thread.sleep(backoffMillis)
        } catch (e: InterruptedException) {
            return
        }
        backoffMillis = (backoffMillis * 2).coerceAtMost(MAX_BACKOFF_MILLIS)
    }
}
