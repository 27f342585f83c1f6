package com.zensavo.modapplianceselection.api.data.core

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * Common abstraction for data source implementing cache policy.
 *
 * @param <T> The type of data returned from the data source.
 */
abstract class AbsDataSourceCacheHelper<T> {

    companion object {
        /**
         * Only declared here; the shown expiry check does not read it.
         */
        const val cacheVersion: Int = 0 // Version of the cache. Increment this number to invalidate all cached data.
        /**
         * One day is 86,400,000 ms.
         */
        val cacheDurationMillis = TimeUnit.MILLISECONDS.convert(
            1,
            TimeUnit.DAYS
        )
    }

    /**
     * The local call passed to cachedOrRemote must emit a list, possibly empty, never complete
     * without a value.
     */
    abstract fun loadFromCache(items: List<T>): Single<List<T>>
    abstract fun saveToCache(items: List<T>): Completable
    /**
     * Only the first cached item's timestamp is checked, so it stands for the whole list.
     */
    abstract fun getTimestamp(item: T): Long

    // We need the cached request to complete else the flatMap will not allow to flow through (Empty/Null is not an accepted response)
    fun cachedOrRemote(localCall: Single<List<T>>, remoteCall: Single<List<T>>) =
        localCall.flatMap { cachedAppliances ->
                // Check cache expiration.
            if (cachedAppliances.isEmpty() || System.currentTimeMillis()-getTimestamp(cachedAppliances[0]) > cacheDurationMillis) {
                // Expired or empty cache: fetch remotely and save before emitting, so a save
                // failure fails the whole call. A cache saved 25 hours ago is older than one day
                // and refetched.
                remoteCall
                    .flatMap { appliances ->
                        saveToCache(appliances) // We save each time the cache. Could be optimized.
                            .andThen(Single.just(appliances))
                    }
            } else {
                // if cache version of data is still valid: no need to save it again
                Single.just(cachedAppliances)
            }
        }
}
