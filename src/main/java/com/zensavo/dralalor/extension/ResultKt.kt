package com.zensavo.dralalor.extension

import java.util.concurrent.CancellationException

/**
 * Execute the given [action] function on the encapsulated [Throwable] exception if this instance
 * represents [failure][Result.isFailure] and this [Throwable] is not a [CancellationException].
 *
 * This method is used when handling cancellations in coroutines, to handle them differently
 * than other exceptions. Returns this result, so calls chain as with [Result.onFailure].
 */
internal fun <T> Result<T>.onFailureExceptCancellation(action: (exception: Throwable) -> Unit): Result<T> {
    // A null exception means success, so action never runs then; cancellations are skipped so
    // coroutine cancellation is not treated as an error.
    exceptionOrNull()?.let { exception ->
        when (exception) {
            is CancellationException -> Unit // Ignore the cancellation exception.
            else -> action(exception)
        }
    }
    return this
}
