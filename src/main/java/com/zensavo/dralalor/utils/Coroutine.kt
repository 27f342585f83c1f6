package com.zensavo.dralalor.utils

import kotlin.time.Duration
import kotlinx.coroutines.withTimeout

/**
 * Runs [block] up to [retries] + 1 times, each attempt bounded by [timeout] unless it is negative,
 * and rethrows the last error when every attempt failed.
 */
suspend fun <T> withTimeoutAndRetry(
    timeout: Duration,
    retries: Int,
    block: suspend () -> T,
): T {
    var lastError: Throwable? = null
    // retries = 2 gives three attempts. A negative retries runs no attempt, and lastError!! then
    // throws NullPointerException.
    repeat(retries + 1) {
        try {
            // A zero timeout makes withTimeout fail at once; only a negative timeout runs block
            // unbounded.
            return if (timeout >= Duration.ZERO) {
                withTimeout(timeout) { block() }
            } else {
                block()
            }
        } catch (error: Throwable) {
            lastError = error
        }
    }
    throw lastError!!
}
