package com.zensavo.modrxcache.api.operator

import com.zensavo.modrxcache.api.model.Cache
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

/**
 * An operator that adds a caching strategy for a source single,
 * using `cacheSystem` and `key` a cache is associated with the single.
 * When this operator is subscribed, it takes the following actions:
 * - Emit events from `cacheSystem` related to `key` if exists
 * - If the cache does not exist, or is older than `maxAge`, do a refresh
 * - If the cache is older than `refreshInterval` but not `maxAge` return the cache and refresh it in background
 * otherwise, return the cache immediately
 *
 * @property key the key of the Cache associate to source Single
 * @property source the source Single to operate on top
 * @property read the read function is the cache mechanism which read persisted value from cache
 * @property write the write function allow persistence of the value using cache mechanism
 * @property maxAge define duration which a cache will be considered as valid
 * @property refreshInterval define duration which a cache can be refreshed in background
 * @property cacheSystem the cacheSystem which uses read & write functions
 */
internal class CachedByMaybe<T : Any>(
    internal val key: Long,
    internal val source: Single<T>,
    private val read: (Long) -> Maybe<Cache<T>>,
    internal val write: (Long, T) -> Completable,
    internal val maxAge: Long,
    internal val refreshInterval: Long,
    internal val cacheSystem: RealmCacheSystem
) : Single<T>() {

    /**
     * Emits exactly one value or error per subscription, choosing between cached value,
     * cached value with a background refresh, or source alone.
     */
    override fun subscribeActual(observer: SingleObserver<in T>) {

        // This disposable only flags cancellation; disposing it does not stop the inner chain, so
        // a pending refresh still runs and writes.
        val d = Disposables.empty()
        observer.onSubscribe(d)
        // Skips reading the cache when the observer disposed inside onSubscribe.
        if (d.isDisposed) return

        // An expired read becomes empty so the completion branch below runs a full refresh.
        read(key)
            .flatMap { cache ->
                // if the cache is expired: handle it like a missing cache
                if (cache.isExpired(maxAge)) Maybe.empty<Cache<T>>() else Maybe.just(cache)
            }
            .flatMap<T>(
                { cache ->
                    if (cache.isExpired(refreshInterval)) {
                        // if the cache is not expired: return the cached value and refresh in background
                        refresh().subscribe({ }, { e -> Timber.d(e, "Failed to refresh cache in background!") })
                        Maybe.just(cache.value)
                    } else {
                        // Fresh cache within refreshInterval is returned without touching source.
                        Maybe.just(cache.value)
                    }
                },
                { error ->
                    // forward the exception
                    Maybe.error(error)
                },
                {
                    // the cache does not exist
                    refresh().toMaybe()
                }
            )
            .toSingle()
            .subscribe(object : SingleObserver<T> {
                // The upstream disposable is dropped, so the inner chain cannot be cancelled from
                // here.
                override fun onSubscribe(d: Disposable) {}

                // Values arriving after disposal are dropped silently.
                override fun onSuccess(value: T) {
                    if (!d.isDisposed) observer.onSuccess(value)
                }

                override fun onError(e: Throwable) {
                    // After disposal errors are only logged, because a disposed observer must not
                    // receive events.
                    if (d.isDisposed) Timber.d("Failed to refresh cache in background!", e)
                    else observer.onError(e)
                }
            })
    }

    /**
     * Execute a refresh Single and persist its value in cache.
     */
    private fun refresh(): Single<T> {

        // The value is emitted only after write completes, so a failed write fails the whole
        // refresh.
        return source
            .flatMap { value ->
                write(key, value)
                    .andThen(Single.just(value))
            }
    }

}

/**
 * Caches this source under [cacheKey] in the store [storeKey]: [read] and [write] keep the value,
 * [cacheSystem] keeps the date it was saved. See [CachedByMaybe] for when the source is asked.
 */
fun <T : Any> Single<T>.cacheByMaybe(
    cacheKey: Long,
    storeKey: String,
    read: (Long) -> Maybe<T>,
    write: (Long, T) -> Completable,
    maxAge: Long,
    refreshInterval: Long,
    cacheSystem: RealmCacheSystem,
): Single<T> = CachedByMaybe(
    cacheKey,
    this,
    { key -> read(key).flatMap { value -> cacheSystem.getCache(storeKey, key, value) } },
    { key, value -> write(key, value).andThen(cacheSystem.saveCacheDate(key, storeKey)) },
    maxAge,
    refreshInterval,
    cacheSystem,
)
