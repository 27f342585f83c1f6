/*
 * Resolves hostnames through OkHttp's system resolver on the IO dispatcher and lets callers asking
 * for the same name share one pending lookup. The first caller starts the lookup and stores its
 * Deferred under the hostname, and later callers await that stored result. The first caller's
 * coroutine removes the entry once the lookup finishes, so the next request resolves the name
 * again. Callbacks run on IO threads, not on the caller's thread.
 */
package com.calverex.smart.android.network.http.dns.utils

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.Dns

object DnsLookupManager {

    /**
     * Holds pending lookups by hostname, and an entry stays from the start of a lookup until the
     * starting caller's coroutine sees it finish.
     */
    private val ongoingRequests = ConcurrentHashMap<String, Deferred<List<InetAddress>>>()

    /**
     * Perform a DNS lookup with a callback for success or failure.
     *
     * @param hostname The hostname to look up.
     * @param callback A callback to handle success or failure.
     */
    fun lookupHostnameWithCallback(hostname: String, callback: DnsLookupCallback) {
        val existingRequest = ongoingRequests[hostname]
        // A joining caller never removes the entry, and await rethrows the lookup's exception into
        // its onFailure.
        if (existingRequest != null) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val result = existingRequest.await()
                    callback.onSuccess(result)
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
            return
        }

        // A failure inside this root async is kept in the Deferred and rethrown by await instead
        // of escaping here.
        val newRequest = CoroutineScope(Dispatchers.IO).async {
            Dns.SYSTEM.lookup(hostname)
        }

        ongoingRequests[hostname] = newRequest

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = newRequest.await()
                callback.onSuccess(result)
            } catch (e: Exception) {
                callback.onFailure(e)
            } finally {
                // Removal in finally runs after success and failure alike, so a failed name is not
                // kept and the next call retries it.
                ongoingRequests.remove(hostname)
            }
        }
    }
}
