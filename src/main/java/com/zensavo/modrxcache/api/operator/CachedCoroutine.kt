/*
 * Serves the first item of a cache flow. It calls the suspending source when there is no cache or
 * the cache is older than maxAge. When the cache is only older than refreshInterval, it returns
 * the cached value and refreshes in a detached coroutine. Each refresh stores the new value with
 * the current time before returning it.
 */
package com.zensavo.modrxcache.api.operator

import com.zensavo.modrxcache.api.data.CoroutineCacheSystem
import com.zensavo.modrxcache.api.model.Cache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CachedCoroutine<T : Any>(
    private val key: Long,
    private val source: suspend () -> T,
    private val read: (Long) -> Flow<Cache<T>?>,
    private val maxAge: Long,
    private val refreshInterval: Long,
    private val cacheSystem: CoroutineCacheSystem
) {

    suspend fun get(): T {
        val cache = read(key).first()
        return when {
            // A null cache and a stale one both wait for the source. For example, with a maxAge of
            // 1000 a cache 1500 old refreshes first.
            cache == null || cache.isExpired(maxAge) -> forceRefresh()
            cache.isExpired(refreshInterval) -> returnCacheAndBackgroundRefresh(cache)
            else -> cache.value
        }
    }

    suspend fun forceRefresh(): T {
        val value = source()
        cacheSystem.put(key, Cache(System.currentTimeMillis(), value))
        return value
    }

    suspend fun returnCacheAndBackgroundRefresh(cache: Cache<T>): T {
        // The refresh runs in a job of its own, so the cached value is returned without waiting.
        refreshInBackground()
        return cache.value
    }

    suspend fun refreshInBackground() {
        // The new Job has no parent, so cancelling the caller leaves the refresh running.
        CoroutineScope(currentCoroutineContext() + Job()).launch {
            try {
                forceRefresh()
            } catch (e: Throwable) {
                Timber.d("Failed to refresh cache in background!", e)
            }
        }
    }
}
