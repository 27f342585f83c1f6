/*
 * Logs errors that an emitter could no longer take, but skips cancellations, so disposal alone
 * logs nothing.
 */
package com.zensavo.modcore.coroutines.rx

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal fun logUnhandledException(context: CoroutineContext, cause: Throwable) {
    if (cause !is CancellationException) {
        Log.e(
            "MODCore",
            "Unhandled exception in coroutine to Rx with context $context: $cause"
        )
    }
}
