/*
 * Keeps the save dates of cache entries in Realm, grouped by a store key, and exposes each read or
 * write as an RxJava Maybe or Completable that runs on the io scheduler when subscribed.
 * saveCacheDate stamps a row with the current time, loadValue and getCache read it back, and
 * expireEntry and clearStore delete rows. Each operation opens and closes its own Realm instance.
 */
package com.zensavo.modrxcache.integration.data.local

import com.zensavo.modrxcache.api.data.CacheSystem
import com.zensavo.modrxcache.api.model.Cache
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.schedulers.Schedulers

class RealmCacheSystem(schemaName: String) : AbsRealmCacheSystem(schemaName), CacheSystem {

    /**
     * A row matches when its key equals the store key, its primaryKey equals cacheKey.toString(),
     * and its creation date is at or after validityLimit. A validityLimit of 0 accepts any saved
     * entry.
     */
    fun loadValue(storeKey: String,
                  validityLimit: Long,
                  cacheKey: Any?): Maybe<Any> = MaybeCreate(
        MaybeOnSubscribe<Any> { emitter ->
            realm.use { instance ->
                val metaData = instance.where(CacheMetaData::class.java)
                    .equalTo("key", storeKey)
                    .equalTo("primaryKey", cacheKey.toString())
                    .greaterThanOrEqualTo("creationDate", validityLimit)
                    .findFirst()
                if (metaData != null) {
                    // Emits a detached copy, because the managed object can no longer be used once
                    // use closes the instance.
                    emitter.onSuccess(instance.copyFromRealm(metaData))
                } else {
                    emitter.onComplete()
                }
            }
        }
    ).subscribeOn(Schedulers.io())

    /**
     * Rows saved at exactly referenceTime are kept, because the comparison is strict.
     */
    fun expireEntry(referenceTime: Long, storeKey: String): Completable =
        CompletableFromAction(
            Action {
                realm.use { instance ->
                    instance.executeTransaction { transaction ->
                        transaction.where(CacheMetaData::class.java)
                            .equalTo("key", storeKey)
                            .lessThan("creationDate", referenceTime)
                            .findAll()
                            .deleteAllFromRealm()
                    }
                }
            }
        ).subscribeOn(Schedulers.io())

    /**
     * Removes all rows of storeKey in one transaction.
     */
    fun clearStore(storeKey: String): Completable = CompletableFromAction(
        Action {
            realm.use { instance ->
                instance.executeTransaction { transaction ->
                    transaction.where(CacheMetaData::class.java)
                        .equalTo("key", storeKey)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    ).subscribeOn(Schedulers.io())



    /**
     * Wraps [value] in a [Cache] dated by the entry of storeKey and cacheKey, or completes empty
     * when there is no entry.
     */
    fun <T> getCache(storeKey: String, cacheKey: Long, value: T): Maybe<Cache<T>> =
        loadValue(storeKey, 0L, cacheKey).map { metaData -> Cache((metaData as CacheMetaData).creationDate, value) }

    /**
     * Records that the value of storeKey and cacheKey has just been saved.
     */
    fun saveCacheDate(cacheKey: Long, storeKey: String): Completable = CompletableFromAction(
        Action {
            realm.use { instance ->
                instance.executeTransaction { transaction ->
                    val metaData = CacheMetaData()
                    metaData.key = storeKey
                    metaData.id = cacheKey
                    metaData.primaryKey = cacheKey.toString()
                    // The time is taken when the action runs on subscription, not when the
                    // Completable is built.
                    metaData.creationDate = System.currentTimeMillis()
                    // primaryKey holds only cacheKey, so saving the same cacheKey under another
                    // storeKey replaces that row.
                    transaction.insertOrUpdate(metaData)
                }
            }
        }
    ).subscribeOn(Schedulers.io())
}
