/*
 * Serves a nullable value from a stored cache and calls the suspend source only when the entry is
 * missing, past maxAge, or refreshed on demand. get reads the entry once and picks one of three
 * private paths by its age. Each path runs source on IO and stores a non-null result with write.
 * When source fails, the missing-entry path wipes and yields null, and the expired path falls back
 * to a new read. The stale path returns the cached value at once while a detached coroutine
 * refreshes the entry.
 */
package com.zensavo.modrxcache.api.operator

import com.zensavo.modrxcache.api.model.Cache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class CachedNullableCoroutine<T>(
        private val source: suspend () -> T?,
        private val write: suspend (T) -> Unit,
        private val wipe: suspend () -> Unit,
        private val refreshInterval: Int,
        private val maxAge: Int,
        private val read: suspend () -> Cache<T>?,
        private val refreshCacheWhenBackgroundFailed: Boolean
) {


    /**
     * Adding Job() replaces the caller's job in the context, so the launched coroutine is not its
     * child, and cancelling the caller does not cancel the refresh.
     */
    private suspend fun refreshInBackground() = CoroutineScope(currentCoroutineContext() + Job()).launch {
        try {
            // Only the source call runs on IO; writing or wiping continues on the caller's
            // dispatcher.
            val fresh = withContext(IO) { source() }
            if (fresh == null) wipe()
            else write(fresh)
        } catch (e: Throwable) {
            Timber.d("Failed to refresh cache in background!", e)
        }
    }

    suspend fun get(): T? {
        val cache = read()
        return when {
            cache == null -> returnSourceOrWipeCache()
            // maxAge is checked before refreshInterval, so an entry past both limits is fetched
            // synchronously instead of being served stale.
            cache.isExpired(maxAge.toLong()) -> returnSourceOrReturnCache()
            cache.isExpired(refreshInterval.toLong()) -> returnCacheAndBackgroundRefresh()
            else -> cache.value
        }
    }

    /**
     * Age is ignored here; if source fails, this returns whatever read gives, which may be the old
     * value or null.
     */
    suspend fun forceRefresh(): T? = returnSourceOrReturnCache()

    private suspend fun returnSourceOrReturnCache(): T? {
        return try {
            // If source returns null, null is returned with no write or wipe, so the stored entry
            // stays as it was.
            withContext(IO) { source() }?.also { write(it) }
        } catch (e: Throwable) {
            read()?.value
        }
    }

    private suspend fun returnSourceOrWipeCache(): T? {
        return try {
            withContext(IO) { source() }?.also { write(it) }
        } catch (e: Throwable) {
            wipe()
            null
        }
    }

    private suspend fun returnCacheAndBackgroundRefresh(): T? {
        val cache = read()
        // The refresh runs in a job of its own, so the cached value is returned without waiting;
        // errors are swallowed inside.
        refreshInBackground()
        return cache?.value
    }
}
