/*
 * Supplies, by kind, the callbacks that a CachedByMaybe stream uses to serve a cached value or
 * reload it. Kind 0 takes a Cache and chooses, by its age, between reloading it, serving it and
 * then refreshing, or serving it. Kind 1 starts a detached reload, and kind 2 builds a cache entry
 * from a value. The else branch writes a value, records its cache date and emits the value. Kinds
 * 0 and 1 pass a new kind-3 instance into their flatMap steps.
 */
package com.zensavo.modrxcache.api.operator

import com.zensavo.modiotseb.scheduling.SwitchingFunction
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListDispatchConsumer
import com.zensavo.modrxcache.api.model.Cache
import io.reactivex.Maybe
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy

/**
 * The functions used by [CachedByMaybe], chosen by [kind].
 */
internal class MaybeCacheFunction<T : Any>(
        private val cachedByMaybe: CachedByMaybe<T>,
        private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val cache = input as Cache<T>
            // maxAge is tested first, so an entry past both maxAge and refreshInterval is reloaded
            // rather than served.
            if (cache.isExpired(cachedByMaybe.maxAge)) {
                // Expired: load from the source and store the new value
                cachedByMaybe.source
                        .flatMap(SwitchingFunction(25, MaybeCacheFunction(cachedByMaybe, 3)) as Function<T, SingleSource<T>>)
                        .toMaybe()
            } else if (cache.isExpired(cachedByMaybe.refreshInterval)) {
                // Stale: return the cached value, then refresh it in the background
                Maybe.just(cache.value)
                        .doOnSuccess(SelectWifiListDispatchConsumer(MaybeCacheFunction(cachedByMaybe, 1), 6) as Consumer<T>)
            } else {
                Maybe.just(cache.value)
            }
        }
        // The reload's outcome reaches only the two subscribeBy callbacks; the caller gets Unit,
        // not the new value.
        1 -> {
            cachedByMaybe.source
                    .flatMap(SwitchingFunction(25, MaybeCacheFunction(cachedByMaybe, 3)) as Function<T, SingleSource<T>>)
                    .subscribeBy(
                            ProductConnectionFunction(5) as (Throwable) -> Unit,
                            ProductConnectionFunction(6) as (T) -> Unit
                    )
            Unit
        }
        // Kind 2 and the write branch use the same "Configuration" name and key, and they must
        // stay matched for the dates to pair with the values.
        2 -> cachedByMaybe.cacheSystem.getCache("Configuration", cachedByMaybe.key, input as T)
        else -> {
            // Any other kind, including 3, lands here. The value is emitted only after both write
            // and saveCacheDate complete, and a failure in either fails the Single.
            val newValue = input as T
            cachedByMaybe.write(cachedByMaybe.key, newValue)
                    .andThen(cachedByMaybe.cacheSystem.saveCacheDate(cachedByMaybe.key, "Configuration"))
                    .toSingleDefault(newValue)
        }
    }
}
