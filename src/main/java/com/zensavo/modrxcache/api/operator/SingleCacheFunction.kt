/*
 * Supplies, by kind, the callbacks that a CachedBySingle stream uses. Kind 0 receives the cache
 * read as a materialised Notification, so an empty or failed read leads to mapSource instead of an
 * error. A present entry is reloaded, served and then refreshed, or served, depending on its age.
 * Kind 1 builds a cache entry, and kind 2 writes a value and its date before emitting it. The else
 * branch subscribes to mapSource without waiting for it.
 */
package com.zensavo.modrxcache.api.operator

import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListDispatchConsumer
import com.zensavo.modrxcache.api.model.Cache
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

/**
 * The functions used by [CachedBySingle], chosen by [kind].
 */
internal class SingleCacheFunction<T : Any>(
        private val cachedBySingle: CachedBySingle<T>,
        private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val materialised = input as Notification<Cache<T>>
            if (materialised.isOnNext) {
                // A Notification carries a value only when it is onNext, which the check above
                // ensures.
                val cache = materialised.value!!
                // With maxAge tested before refreshInterval, an entry past both is reloaded
                // through mapSource and never served stale.
                if (cache.isExpired(cachedBySingle.maxAge)) {
                    cachedBySingle.mapSource()
                } else if (cache.isExpired(cachedBySingle.refreshInterval)) {
                    // Stale: return the cached value, then refresh it in the background
                    Single.just(cache.value)
                            .doOnSuccess(SelectWifiListDispatchConsumer(SingleCacheFunction(cachedBySingle, 3), 7) as Consumer<T>)
                } else {
                    Single.just(cache.value)
                }
            } else {
                // Nothing cached
                cachedBySingle.mapSource()
            }
        }
        // Kind 1 and kind 2 share the "userProfile" name and the 0L key, and those must stay equal
        // so the saved date matches the stored entry.
        1 -> cachedBySingle.cacheSystem.getCache("userProfile", 0L, input as T).toSingle()
        2 -> {
            val newValue = input as T
            cachedBySingle.write(newValue)
                    .andThen(cachedBySingle.cacheSystem.saveCacheDate(0L, "userProfile"))
                    .toSingleDefault(newValue)
        }
        else -> {
            // Any kind other than 0 to 2 comes here. The result goes only to the two callbacks,
            // and the caller receives Unit.
            cachedBySingle.mapSource()
                    .subscribeBy(
                            ProductConnectionFunction(8) as (Throwable) -> Unit,
                            ProductConnectionFunction(9) as (T) -> Unit
                    )
            Unit
        }
    }

}
