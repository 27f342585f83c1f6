/*
 * Bridges a coroutine Deferred to a CallbackToFutureAdapter future. When the adapter attaches a
 * completer, a completion handler copies the Deferred's outcome onto that completer. The returned
 * string serves only as the future's label.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class a<T>(@JvmField val a: Deferred<T>) :
    CallbackToFutureAdapter.Resolver<T> {
    /**
     * The opt-in is needed because getCompleted is marked as an experimental coroutines API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        // Completes the future with the outcome of the deferred.
        a.invokeOnCompletion { cause ->
            if (cause != null) {
                // Cancellation shows up as a cancelled future, and any other failure becomes the
                // future's exception.
                if (cause is CancellationException) completer.setCancelled() else completer.setException(cause)
            } else {
                // getCompleted returns a value here because a null cause means the Deferred
                // finished normally.
                completer.set(a.getCompleted())
            }
        }

        return "Deferred.asListenableFuture"
    }
}
