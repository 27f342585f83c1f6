package com.zensavo.modrxcache.api.operator

import com.zensavo.modrxcache.api.model.Cache
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

/**
 * Caching operator for a source single whose cache is read as a [Single];
 * a failed read is handled like a missing cache.
 */
internal class CachedBySingle<T : Any>(
    private val source: Single<T>,
    private val read: (Long) -> Single<Cache<T>>,
    internal val write: (T) -> Completable,
    internal val maxAge: Long,
    internal val refreshInterval: Long,
    internal val cacheSystem: RealmCacheSystem
) : Single<T>() {

    /**
     * A read error, not an empty result, means a missing cache here, so read is expected to fail
     * when nothing is stored.
     */
    override fun subscribeActual(observer: SingleObserver<in T>) {

        // Only marks cancellation; the inner chain keeps running after disposal.
        val d = Disposables.empty()
        observer.onSubscribe(d)
        if (d.isDisposed) return

        // Always reads key 0, unlike the Maybe variant that uses its own key.
        read(0L)
            .flatMap { cache ->
                if (cache.isExpired(maxAge)) {
                    // if the cache is expired: refresh then return
                    mapSource()
                } else if (cache.isExpired(refreshInterval)) {
                    // if the cache is not expired: refresh in background and return the cached value
                    mapSource()
                        .subscribe({}, { e -> Timber.d(e, "Failed to refresh cache in background!") })
                    Single.just(cache.value)
                } else {
                    // Within refreshInterval the cached value is returned and source is not
                    // called.
                    Single.just(cache.value)
                }
            }
            .materialize()
            .flatMap { notification ->
                // the cache does not exist
                if (notification.isOnNext) Single.just(notification.value!!) else mapSource()
            }
            .subscribe(object : SingleObserver<T> {
                // The upstream disposable is ignored, so disposing the observer cannot cancel
                // source or write.
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(value: T) {
                    // Results after disposal are discarded.
                    if (!d.isDisposed) observer.onSuccess(value)
                }

                override fun onError(e: Throwable) {
                    // A disposed observer gets no error; the failure is only logged.
                    if (d.isDisposed) Timber.d("Failed to refresh cache in background!", e)
                    else observer.onError(e)
                }
            })
    }

    /**
     * Execute the source Single and persist its value in cache.
     */
    fun mapSource(): Single<T> {

        // Emits after write completes; a write failure surfaces as the result error.
        return source
            .flatMap { value ->
                write(value)
                    .andThen(Single.just(value))
            }
    }

}
